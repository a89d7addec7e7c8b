/*
 * Contract between the single-hall fragment and its view model. View adds nothing to MvvmView,
 * while ViewModel exposes the today flag, lecture fetching, event data and the provider the
 * adapter reads.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

public interface SingleProgramMvvm {

    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<SingleProgramMvvm.View> {

        /**
         * The fragment scrolls to the current time only when this returns true.
         */
        boolean isToday();


        void fetchLectures();

        EventData getEventData();

        SingleProgramAdapter.LectureProvider getProvider();


    }

}
