/*
 * Defines the contract between the networking screen and its view model. The view side adds
 * nothing to the base view, while the view model exposes joining networking, local lists of users
 * to match and of matched users, swipe handling, the session's networking flag, the user's own
 * profile and whether the session is anonymous.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

import java.util.List;

import rx.Observable;

public interface NetworkingMvvm {

    interface ViewModel extends MvvmViewModel<NetworkingMvvm.View> {
        Observable<List<UserInfo>> joinNetworking();
        List<UserInfo> getUserInfos();
        OrderedRealmCollection<UserInfo> getMatchedUserInfos();

        void getFriends();
        /**
         * The boolean is true for a right swipe, sent as a request, and false for a left swipe,
         * sent as a reject.
         */
        void onSwipe(long userId, android.view.View view, boolean b);

        boolean isNetworking();

        void setNetworking(boolean networking);

        Profile getProfile();

        boolean isAnonym();
    }

    interface View extends MvvmView {

    }
}
