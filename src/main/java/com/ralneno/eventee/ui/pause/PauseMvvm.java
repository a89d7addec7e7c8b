/*
 * Pairs a view with no methods of its own with a view model that is given a pause id through
 * update and then supplies the pause, time, title and description.
 */
package com.ralneno.eventee.ui.pause;

import com.ralneno.eventee.data.model.Pause;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

/**
 * Contract between PauseActivity and its view model.
 */
public interface PauseMvvm extends MvvmView {

    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {
        void update(long pauseId);

        Pause getPause();

        String getTime();

        String getTitle();

        String getDescription();
    }
}
