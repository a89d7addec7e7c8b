/*
 * Backs the menu screen by reading about entries, event info and the first stored Profile from the
 * repo, and by carrying out session actions. Logout, anonymous logout and leaving the event each
 * unsubscribe from the event's messaging topic, change the session through sessionUtil and set the
 * scroll flag. Each then starts the next screen and finishes the current activity. repo,
 * sessionUtil and navigator must be injected before any method is called.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.EventViews;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.ui.about.AboutDetailActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.event.EventSelectActivity;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.profile.detail.ProfileActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MenuViewModel extends BaseViewModel<MenuMvvm.View> implements MenuMvvm.ViewModel {

    @Inject
    EventeeRepo repo;
    @Inject
    SessionUtil sessionUtil;

    @Inject
    public MenuViewModel() {
    }


    @Override
    public List<About> getAllAbouts() {
        // All stored About entries, passed through copyListFromRealm before they are returned.
        return repo.copyListFromRealm(repo.getAll(About.class));
    }

    @Override
    public EventInfo getEventInfo() {
        return repo.getEventInfo();
    }

    @Override
    public Profile getUserInfo() {
        // Takes the first stored Profile, so at least one must exist.
        return repo.copyFromRealm(repo.getAll(Profile.class).get(0));
    }


    @Override
    public void showAboutDetail(long aboutId) {
        // Start activity passing about id wraped in parcelable
        navigator.get().startActivityForResult(AboutDetailActivity.class, 101 ,Parcels.wrap(aboutId));
    }

    @Override
    public void showProfileDetail() {
        // Uses the same request code, 101, as the about detail.
        navigator.get().startActivityForResult(ProfileActivity.class, 101);
    }

    @Override
    public void logout() {
        // The topic name is "event_" plus the session's event id, so id 42 gives "event_42"; the
        // id is read before the session is logged out.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event_" + sessionUtil.getEventId());
        Logcat.e("logout from menu");
        sessionUtil.logOutUser();
        sessionUtil.setShouldScroll(true);

        /* *******
        *
        * SMAZANIE LOCAL DAT
        *
        * ******* */
        repo.delete(Favorite.class);
        repo.delete(Review.class);
        repo.delete(EventViews.class);

        // start login activity
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("is_logout", true);
        navigator.get().startActivity(intent);
        // The current activity is finished after the login screen starts, so Back does not return
        // to the menu.
        navigator.get().finishActivity();
    }


    @Override
    public void logoutAnonym() {
        // Same steps as logout, but with the anonymous session call and without deleting local
        // data.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event_" + sessionUtil.getEventId());
        sessionUtil.logOutAnonymUser();
        sessionUtil.setShouldScroll(true);
        // start login activity
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("is_logout", true);
        navigator.get().startActivity(intent);
        navigator.get().finishActivity();
    }

    @Override
    public void leaveEvent() {
        // Unsubscribes from the current event's topic as logout does, but opens event selection
        // instead of login.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event_" + sessionUtil.getEventId());
        sessionUtil.leaveEvent();
        sessionUtil.setShouldScroll(true);
        // start event select activity
        navigator.get().startActivity(EventSelectActivity.class);
        navigator.get().finishActivity();
    }

    @Override
    public boolean isEventStatic() {
        // An event counts as static when sessionUtil reports a business session; the menu then
        // hides the change-event row.
        return sessionUtil.isBusiness();
    }

    @Override
    public boolean isAnonymous() {
        return sessionUtil.isAnonymous();
    }
}
