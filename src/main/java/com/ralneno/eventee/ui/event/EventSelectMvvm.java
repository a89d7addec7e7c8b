/*
 * Declares the contract between the event selection screen and its view model: display and result
 * callbacks on the view, and loading, joining, logout and overlay control on the view model.
 */
package com.ralneno.eventee.ui.event;

import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import java.util.List;

import rx.Observable;

public interface EventSelectMvvm {

    interface View extends MvvmView {
        void showContentView();
        void showEmptyView();
        void showError(String resContent);
        void finishAll();
        void setMyResult(int requestCode);
        void resetBtn();
    }

    interface ViewModel extends MvvmViewModel<View> {
        /**
         * The implementation fetches from the API when true and reads the stored list when false.
         */
        Observable<List<EventInfo>> getEventInfos(boolean fromCache);
        void joinEvent(EventInfo event);
        void logout();
        void joinEventByCode(String code);
        void reloadEvents();
        void leaveEvent(long eventId);
        void setOverlayMode(boolean set);
    }
}
