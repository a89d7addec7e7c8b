package com.ralneno.eventee.ui.about;

import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

/**
 * Contract between the about detail screen and its view model.
 */
public interface AboutDetailMvvm {

    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {
        /**
         * Loads the About with this id; getAbout() is null when it is not stored.
         */
        void update(long aboutId);

        About getAbout();

        /**
         * Opens the target of a link (its web page) or a map (the place in a map app).
         */
        void openTarget();
    }
}
