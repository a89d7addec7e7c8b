/*
 * Contract between the menu screen and its view model. The view side adds nothing to MvvmView,
 * while the view model supplies the user, event and about data plus the navigation and session
 * actions that MenuFragment's rows call.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import java.util.List;

public interface MenuMvvm {
    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<MenuMvvm.View> {
        List<About> getAllAbouts();
        EventInfo getEventInfo();
        Profile getUserInfo();
        void showAboutDetail(long aboutId);
        void showProfileDetail();
        void logout();
        void logoutAnonym();
        boolean isEventStatic();
        void leaveEvent();

        /**
         * Decides both the user row's layout and whether a logout row appears.
         */
        boolean isAnonymous();
    }

}
