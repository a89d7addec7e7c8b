/*
 * Declares the contract between the main screen and its view model. The view side offers view
 * pager setup and a beacon permission request. The view model side covers tab configuration, day
 * selection, data sync and its error state, favorites, feeds, networking, logout and beacon
 * scanning. MainViewModel implements the view model side and reaches the view through getView.
 */
package com.ralneno.eventee.ui.main;

import android.content.Intent;
import android.util.Pair;

import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import java.util.List;

import rx.Observable;

/**
 * Main Mvvm interface containing all methods used by Main Activity
 */
public interface MainMvvm {

    interface View extends MvvmView {

        void setupViewPager();

        /**
         * In MainViewModel.initBeaconScan, false means scanning may start at once. True leaves the
         * start to a later handleBeaconPermissions call.
         */
        Boolean requestBeaconPermissions();
    }

    interface ViewModel extends MvvmViewModel<View> {

        /**
         * The result is a bit mask built from MainAdapter.FragmentType flags, not a single value.
         */
        int getConfiguration();

        int getFeedScreenPosition();

        void refreshApp();

        rx.Observable getEventInfo();

        boolean isEventSelected();

        void setDay(int day);

        void setShouldShowToday();

        void sendStatistics();

        int getCurrentDay();

        String getSelectedDay();

        String getEventIcon();

        int getNumberOfDays();

        boolean isTodaySelected();

        rx.Observable syncData();

        void logout();

        void logout(Intent intent);

        boolean isErrorSync();

        boolean isErrorDownload();

        String getErrorSyncMessage();

        void setFavorites(boolean isFavorite);

        boolean hasData();

        void setShouldScroll(boolean shouldScroll);

        Observable getSentFeeds();

        boolean checkEventInfo();

        Observable getNetworking();

        void interactFeed(long feedId);

        boolean shouldShowRefresh();

        List<Pair<String, Boolean>> getDayPickerItems();

        /**
         * Turns a number into its English ordinal text, such as 2 into "2nd".
         */
        String ordinal(int i);

        boolean isEventStatic();

        void initBeaconScan();

        void handleBeaconPermissions(boolean isGranted);
    }
}
