/*
 * Holds a copy of the first stored Profile and answers what the profile screen asks about it.
 * update refreshes that copy from the repository. Each has check is true only when a profile is
 * loaded and its field is non-empty. Each click handler either opens the matching link through the
 * navigator or asks the view to show a not-set message. getCountry turns the stored ISO country
 * code into a readable name.
 */
package com.ralneno.eventee.ui.profile.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.qualifier.AppContext;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import java.util.Locale;

import javax.inject.Inject;

@PerActivity
public class ProfileViewModel extends BaseViewModel<ProfileMvvm.View> implements ProfileMvvm.ViewModel {

	Context context;
	Resources resources;
	EventeeApi api;
	EventeeRepo repo;
	/**
	 * Null until update loads it, which is why every has check tests it before reading a field.
	 */
	private Profile user;
	SessionUtil sessionUtil;


    @Inject
	public ProfileViewModel(@AppContext Context mContext, EventeeApi mApi, EventeeRepo mRepo, SessionUtil sessionUtil, Resources mResources) {
		context = mContext;
		resources = mResources;
		api = mApi;
		repo = mRepo;
		this.sessionUtil = sessionUtil;
	}


	@Override
    public void update() {
	    // The view must be a ProfileActivity because of this cast. Loading is skipped once it is
	    // finishing, which leaves the previous copy in place.
	    if (!((ProfileActivity) getView()).isFinishing()) {
	    	Logcat.d("updating");
			// Takes the first stored Profile, so at least one must be stored when this runs.
			user = repo.copyFromRealm(repo.getAll(Profile.class).get(0));
	        Logcat.d(user.getName());
	    }
	}

	@Override
	public Profile getUser() {
		return user;
	}

    @Override
    public boolean userCheck() {
        return user != null;
    }


	@Override
	public boolean hasCompany() {
		// TextUtils.isEmpty counts both null and zero-length values as missing, so either hides
		// the field.
		return user != null && !TextUtils.isEmpty(user.getCompany());
	}

	@Override
	public boolean hasPosition() {
		return user != null && !TextUtils.isEmpty(user.getPosition());
	}

    @Override
    public boolean hasBio() {
        return user != null && !TextUtils.isEmpty(user.getBio());
    }

    @Override
    public boolean hasFacebook() {
        return user != null && !TextUtils.isEmpty(user.getFacebook_link());
    }

    @Override
    public boolean hasTwitter() {
        return user != null && !TextUtils.isEmpty(user.getTwitter_link());
    }

    @Override
    public boolean hasLinkedIn() {
        return user != null && !TextUtils.isEmpty(user.getLinkedIn_link());
    }

    @Override
    public boolean hasPhone() {
        return user != null && !TextUtils.isEmpty(user.getPhone());
    }

    @Override
    public boolean hasEmail() {
        return user != null && !TextUtils.isEmpty(user.getEmail());
    }

    @Override
    public boolean hasWeb() {
        return user != null && !TextUtils.isEmpty(user.getWeb());
    }

    @Override
    public boolean hasCountry() {
        return user != null && !TextUtils.isEmpty(user.getCountry());
    }

    @Override
    public boolean hasLanguage() {
        return user != null && !TextUtils.isEmpty(user.getLanguage());
    }

	@Override
	public void onFacebookLayoutClick() {
		if (hasFacebook()) {
            String link = user.getFacebook_link();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(!link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link));
            navigator.get().startActivity(i);

        } else {
            getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_facebook));
        }
	}

    @Override
    public void onLinkedinLayoutClick() {
        if (hasLinkedIn()) {
            String link = user.getLinkedIn_link();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(!link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link));
            navigator.get().startActivity(i);

        } else {
            getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_linkedin));
        }
    }

    @Override
    public void onTwitterLayoutClick() {
        if (hasTwitter()) {
            String link = user.getTwitter_link();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(!link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link));
            navigator.get().startActivity(i);
        } else {
            getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_twitter));
        }
    }

    @Override
    public void onWebLayoutClick() {
        if (hasWeb()) {
            String link = user.getWeb();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(!link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link));
            navigator.get().startActivity(i);

        } else {
            getView().showMessage(ResourceUtil.getString(R.string.userAttribute_label_no_webpage));
        }
    }

    @Override
    public String getCountry() {
    	if (hasCountry()) {
			// With an empty language and the stored code as the region, getDisplayCountry gives
			// the country name in the device's default locale, for example code FR gives France on
			// an English device.
			return new Locale("", user.getCountry()).getDisplayCountry();
		}

		// Returned when no profile is loaded or its country code is empty.
		return "No country";
	}
}
