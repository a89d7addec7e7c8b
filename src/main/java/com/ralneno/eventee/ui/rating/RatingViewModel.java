/*
 * Supplies a lecture's reviews and title to the rating screen. update stores the lecture id and
 * loads the Review rows whose lecture_id matches through repo.copyListFromRealm, caching the
 * result. getReviews returns that cached list, loading it lazily if update has not run, and
 * getLectureTitle looks the lecture up by the same id.
 */
package com.ralneno.eventee.ui.rating;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class RatingViewModel extends BaseViewModel<RatingMvvm.View> implements RatingMvvm.ViewModel {

    @Inject
    EventeeRepo repo;

    List<Review> reviews;

    long lectureId;

    @Inject
    RatingViewModel() {

    }

    @Override
    public void update(long lectureId) {
        this.lectureId = lectureId;
        reviews = repo.copyListFromRealm(repo.getListBy(Review.class, "lecture_id", this.lectureId));
        Logcat.d(reviews.size());
    }

    @Override
    public String getLectureTitle() {
        Lecture lecture = repo.getBy(Lecture.class, "id", lectureId);
        if (lecture == null) return "";
        return " : " + lecture.getName();
    }

    @Override
    public List<Review> getReviews() {
        // If update never ran, the query uses lectureId's default of 0.
        if (reviews == null)
            reviews = repo.copyListFromRealm(repo.getListBy(Review.class, "lecture_id", lectureId));
        return reviews;
    }
}
