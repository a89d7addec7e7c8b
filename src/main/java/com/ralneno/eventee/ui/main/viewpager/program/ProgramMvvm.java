/*
 * Pairs the program screen's view and view model. The view model serves the selected day's data,
 * event info, a scroll decision and the favorites. The view accepts single-lecture favorite
 * updates that the view model pushes back.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import java.util.List;

public interface ProgramMvvm {
    interface View extends MvvmView {
        void updateFavorite(Lecture id);
    }

    interface ViewModel extends MvvmViewModel<View> {
        EventData getEventData();
        EventInfo getEventInfo();
        /**
         * ProgramViewModel answers with ProgramView.SCROLL_TO_TIME, SCROLL_TO_START or NO_SCROLL.
         */
        int shouldScroll();
        List<Favorite> getFavorites();

        void updateFavorite();
    }
}
