/*
 * Declares both sides of the lecture screen's contract. The view model holds the lecture, favorite
 * state, review draft (comment and stars), rating totals, time and hall name, and exposes reviews
 * and favorite toggling as RxJava observables. The view receives display changes back.
 */
package com.ralneno.eventee.ui.lecture;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.RealmList;

import java.util.List;

import rx.Observable;

/**
 * Lecture MVVM contracts
 */

public interface LectureMvvm
{
    interface ViewModel extends MvvmViewModel<View>
    {

        /**
         * Loads by lecture id; LectureActivity calls it on a fresh start and on restore.
         */
        void update(long receivedArgs);
        Lecture getLecture();
        boolean isFavorite();
        String getComment();
        int getStars();
        float getAverageRating();
        int getReviewCount();
        boolean hasDiscussion();
        boolean hasUserReview();
        String getDescription();
        boolean hasReviews();
        int getRatingCount();
        /**
         * Nothing here subscribes: the activity subscribes to reviews on each resume and to
         * toggleFavorite on each favorite click.
         */
        Observable<List<Review>> getReviews();
        void sendReview();
        Observable toggleFavorite();
        RealmList<Speaker> getSpeakers();
        void showAllReviews();
        boolean isAnonymous();
        void setComment(String comment);
        void setStars(int stars);
        void setLecture(Lecture lecture);
        int getRatingsCount();
        String getTime();
        void setTime(String time);
        String getHallName();
        void setHallName(String hallName);

    }

    /**
     * Implemented by LectureActivity; getRatingBtn hands over the rating button itself rather than
     * a state flag.
     */
    interface View extends MvvmView
    {

        void expandComment();
        void setStars(int stars);
        String getComment();
        void setComment(String comment);
        void addUserReview(Review review);
        void removeUserReview();
        void updateUserReview(List<Review> reviews);
        void showMessage(String message);
        void showLoading();
        void showContent(boolean instant);
        void updateTotalRating();
        CircularProgressButton getRatingBtn();

    }
}
