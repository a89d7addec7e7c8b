/*
 * Contract between the news container fragment and its view model: the view model's only addition
 * is getEventInfo, which the fragment reads to choose its pages.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

public interface NewsContainerMvvm {


    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View> {

        EventInfo getEventInfo();

    }


}
