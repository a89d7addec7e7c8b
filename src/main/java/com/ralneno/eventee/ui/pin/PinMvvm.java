/*
 * The view model takes an event id through update, handles onKayboardClicked calls and joins the
 * event; the view answers with errors, a result, a PIN reset and finishAll.
 */
package com.ralneno.eventee.ui.pin;

import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

/**
 * Contract between PinActivity and its view model.
 */
public interface PinMvvm extends MvvmView {

    interface View extends MvvmView {
        void showError(String msg);

        void setMyResult(int result);

        void resetPin();

        void finishAll();
    }

    interface ViewModel extends MvvmViewModel<View> {
        void update(long eventId);

        long getEventId();

        int onKayboardClicked(String key);

        void joinEvent();
    }
}
