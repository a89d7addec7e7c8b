/*
 * Pairs a view with no methods of its own with a view model that is given a lecture id through
 * update and then supplies the lecture's title and its reviews.
 */
package com.ralneno.eventee.ui.rating;

import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import java.util.List;

/**
 * Contract between RatingActivity and its view model.
 */
public interface RatingMvvm extends MvvmView {

    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {
        void update(long lectureId);

        String getLectureTitle();

        List<Review> getReviews();
    }
}
