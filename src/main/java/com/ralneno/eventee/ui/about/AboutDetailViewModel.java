/*
 * Loads an About by id into a field. For links and maps it turns the body into an ACTION_VIEW
 * intent started through the navigator.
 */
package com.ralneno.eventee.ui.about;

import android.content.Intent;
import android.net.Uri;

import com.ralneno.eventee.common.AboutType;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

/**
 * Holds one About, read from the repo by id. A LINK's body is its address, a MAP's body the place
 * (coordinates or an address).
 */
@PerActivity
public class AboutDetailViewModel extends BaseViewModel<AboutDetailMvvm.View> implements AboutDetailMvvm.ViewModel {

    @Inject
    EventeeRepo repo;

    About about;

    @Inject
    AboutDetailViewModel() {
    }

    @Override
    public void update(long aboutId) {
        about = repo.getBy(About.class, "id", aboutId);
    }

    @Override
    public About getAbout() {
        return about;
    }

    @Override
    public void openTarget() {
        // Nothing is started when no About is loaded or its body is null.
        if (about == null || about.getBody() == null) {
            return;
        }
        // A MAP body is URL-encoded into a geo query, so "Main St 5" becomes
        // geo:0,0?q=Main%20St%205. Any other type is parsed from its trimmed body.
        Uri uri = about.getAboutType() == AboutType.MAP
                ? Uri.parse("geo:0,0?q=" + Uri.encode(about.getBody()))
                : Uri.parse(about.getBody().trim());
        navigator.get().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
