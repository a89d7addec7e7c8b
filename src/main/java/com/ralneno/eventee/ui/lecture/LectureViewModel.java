/*
 * Backs the lecture detail screen. update loads the lecture, its hall name and a time span from
 * the local repo, and finishes the LectureActivity view when any of these is missing. Favorites
 * and reviews follow one pattern: online, the API call runs on the io scheduler and its result is
 * applied to the repo on the main thread; offline, the repo is changed directly and the records
 * are flagged as offline. handleReviews and sendReview share the review state fields, and
 * updateCounts derives the rating totals from the repo after each change. getLecture reloads by
 * lectureId when the held Realm object is no longer valid, so update must run first.
 */
package com.ralneno.eventee.ui.lecture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ralneno.eventee.R;
import com.ralneno.eventee.common.PersonMode;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.LectureHall;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.FavoritesBody;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.rating.RatingActivity;
import com.ralneno.eventee.ui.speaker.PersonActivity;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.DeviceUtils;
import com.ralneno.eventee.util.DrawUtils;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class LectureViewModel
        extends BaseViewModel<LectureMvvm.View>
        implements LectureMvvm.ViewModel, SpeakerAdapter.SpeakerListener {

    SessionUtil sessionUtil;
    EventeeRepo repo;
    EventeeApi api;

    private Lecture lecture;
    private String hallName;
    private String time;
    private String comment;
    private int reviewCount;
    /**
     * Star value of the user's pending rating; it starts at 1 and is overwritten from the stored
     * user review or through setStars.
     */
    private int stars = 1;
    private int ratingsCount;
    private float averageRating;
    /**
     * Chooses in sendReview between building a new Review and editing userReview in place; it is
     * set once a stored review for this user is found or saved.
     */
    private boolean hasUserReview = false;
    /**
     * Null until hasReviews or handleReviews first loads it; after handleReviews it holds only
     * commented reviews, with the user's own first.
     */
    private List<Review> reviews;
    private Review userReview;
    /**
     * Kept so getLecture can query the lecture again after the Realm object becomes invalid.
     */
    private long lectureId;

    /**
     * Created at construction, so it posts to the constructing thread's looper; it is used to
     * delay the rating button animations.
     */
    Handler handler = new Handler();

    @Inject
    public LectureViewModel(
            SessionUtil sessionUtil,
            EventeeRepo repo,
            EventeeApi api) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
    }

    @Override
    public void update(long id) {
        // Nothing is loaded once the hosting activity is finishing; the view is cast to
        // LectureActivity, so update requires that view type.
        if(((LectureActivity)getView()).isFinishing()) {
            return;
        }
        // Stored before the lookup so getLecture can reload by this id later.
        lectureId = id;

        lecture = repo.getBy(Lecture.class, "id", id);
        // A lecture without a hall id, or whose hall is not stored, closes the screen; finish does
        // not return, so the event info step below still runs.
        if (lecture != null && lecture.getHallId() != null) {
            LectureHall hall = repo.getBy(LectureHall.class, "id", lecture.getHallId());
            if (hall != null) {
                hallName = hall.getName();
            } else {
                ((LectureActivity)getView()).finish();
            }
        } else {
            ((LectureActivity)getView()).finish();
        }

        // The time span is formatted in the event's timezone, not the device's, and needs both the
        // event info and the lecture.
        EventInfo eventInfo = repo.getEventInfo();
        if (eventInfo != null && lecture != null) {
            this.time = DateUtil.getTimespanStringForZone(lecture.getStart(),
                    lecture.getEnd(),
                    eventInfo.getTimezone());

        } else {
            ((LectureActivity)getView()).finish();
        }

    }

    /**
     * Flips the lecture's favorite state. Online, the matching delete or create API call goes
     * first, and the repo change runs in flatMap on the main thread only after that call emits, so
     * an API error leaves local state unchanged. Offline, the local change is made at once with
     * the offline flag set.
     */
    @Override
    public Observable toggleFavorite() {

        if (NetworkUtils.isDeviceOnline(getContext())) {

            if (getLecture().isFavourite()) {
                return api.deleteFavorites(Arrays.asList(getLecture().getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(nothing -> {
                            return deleteFavorite(getLecture(), false);
                        });
            } else {
                return api.createFavorites(new FavoritesBody(Arrays.asList(getLecture().getId())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(nothing -> {
                            return addFavorite(getLecture(), false);
                        });
            }
        } else {
            if (getLecture().isFavourite()) {
                return deleteFavorite(getLecture(), true);
            } else {
                return addFavorite(getLecture(), true);
            }
        }
    }

    /**
     * Ensures a Favorite row exists for the lecture and marks the lecture favourite. A favorite
     * that was deleted offline is revived by clearing deletedOffline, so no second row is created
     * for the same lectureId.
     */
    private Observable addFavorite(Lecture lecture, boolean addedOffline) {
        Favorite favorite = repo.getBy(Favorite.class, "lectureId", getLecture().getId());
        if (favorite == null) {
            repo.createOrUpdate(new Favorite(repo.getNewId(Favorite.class),
                    getLecture().getId(),
                    sessionUtil.getUserId(),
                    addedOffline,
                    false));
        } else if (favorite.getDeletedOffline()){
            Favorite finalFavorite1 = favorite;
            repo.executeTransaction(realm -> finalFavorite1.setDeletedOffline(false));
        }
        // Realm objects can only be changed inside a transaction, so the favourite flag is set
        // through executeTransaction.
        repo.executeTransaction(realm -> getLecture().setFavourite(true));

        Logcat.d("returning observable");
        // Emits a single null, so callers of toggleFavorite get one completion signal on every
        // branch.
        return Observable.just(null);

    }

    /**
     * Offline, a favorite that was added offline is removed outright, while any other is only
     * flagged deletedOffline. Online, the API delete has already succeeded, so the Favorite rows
     * for the lecture are removed.
     */
    private Observable deleteFavorite(Lecture lecture, boolean offline) {
        if (offline) {
            Favorite favorite = repo.getBy(Favorite.class, "lectureId", getLecture().getId());
            repo.executeTransaction(realm -> {
                if (favorite.getAddedOffline()) {
                    favorite.deleteFromRealm();
                } else {
                    favorite.setDeletedOffline(true);
                }
            });
        } else {
            repo.deleteBy(Favorite.class, "lectureId", getLecture().getId());
        }
        repo.executeTransaction(realm -> getLecture().setFavourite(false));
        Logcat.d("returning observable");
        return Observable.just(null);

    }

    @Override
    public RealmList<Speaker> getSpeakers() {
        return getLecture().getSpeakersList();
    }

    /**
     * Strips HTML comment blocks from the description. The reluctant .*? ends each match at the
     * first -->, so '<!--a-->x<!--b-->' becomes 'x'; because . does not match line breaks, a
     * comment that spans lines stays in the text.
     */
    @Override
    public String getDescription() {
        String text = getLecture().getDescription();
        Pattern p = Pattern.compile("<!--(.*?)-->");
        Matcher m = p.matcher(text);
        text = m.replaceAll("");
        return text;
    }

    @Override
    public boolean hasDiscussion() {
        // The discussion flag is stored as an int, and only the value 1 counts as enabled; this
        // reads the lecture field directly, without the reload that getLecture does.
        return lecture.realmGet$discussion() == 1;
    }

    @Override
    public void onSpeakerClick(Speaker speaker) {

        // Opens PersonActivity in speaker mode with the tapped speaker's id, through the injected
        // navigator.
        Intent personIntent = new Intent(getContext(), PersonActivity.class);
        personIntent.putExtra("user_id", speaker.getId());
        personIntent.putExtra("mode", PersonMode.SPEAKER.getValue());
        navigator.get().startActivity(personIntent);

    }

    @Override
    public boolean hasReviews() {
        // The first call loads the stored reviews for this lecture into reviews; later calls
        // answer from that cache, which handleReviews and sendReview replace.
        if (reviews == null) {
            reviews = repo.getListBy(Review.class, "lecture_id", getLecture().getId());
            if (reviews.size() > 0) {
                return true;
            }
        }
        if (reviews.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Observable<List<Review>> getReviews() {

        // Online, the server's list replaces every stored review for this lecture before
        // handleReviews reads them back; offline, handleReviews works from what the repo already
        // holds.
        if (NetworkUtils.isDeviceOnline((Context) getView())) {

            return api.getLectureReviews(getLecture().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(reviewList -> {
                        repo.deleteBy(Review.class, "lecture_id", getLecture().getId());
                        repo.createOrUpdateList(reviewList);
                        return handleReviews();
                    });

        } else {
            return handleReviews();
        }
    }

    /**
     * Reloads the lecture's reviews, copies the user's own review into comment, stars and the
     * view, moves it to the front, drops reviews with no comment and refreshes the counts.
     * Example: stored [A, U, B], where U is the user's and B has no comment, becomes [U, A].
     */
    public Observable<List<Review>> handleReviews() {

        reviews = repo.getListBy(Review.class, "lecture_id", getLecture().getId());


        userReview = getUserReview();

        if (userReview != null) {
            setComment(userReview.getComment());
            getView().setComment(userReview.getComment());
            setStars(userReview.getStars());
            getView().setStars(userReview.getStars());
            hasUserReview = true;
            getView().expandComment();

            int userReviewIndex = reviews.indexOf(userReview);
            Logcat.d("user's review " + userReviewIndex);
            // Removed by index and reinserted at 0 so the user's review is listed first.
            reviews.remove(userReviewIndex);

            reviews.add(0, userReview);
        }

        reviews = withComments(reviews);

        updateCounts();

        return Observable.just(reviews);

    }

    /**
     * Recomputes the totals from a fresh repo query rather than from the filtered reviews field,
     * so ratings without comments still count. Example: stars 5, 3 and 4, with only two commented,
     * give ratingsCount 3, reviewCount 2 and averageRating 4.0.
     */
    public void updateCounts() {
        int ratingSum = 0;
        reviewCount = 0;

        Logcat.d(reviewCount);
        Logcat.d(reviews.size());

        List<Review> reviews = repo.getListBy(Review.class, "lecture_id", getLecture().getId());

        for (Review review: reviews
                ) {
            ratingSum += review.getStars();

            if (!TextUtils.isEmpty(review.getComment())) {
                reviewCount++;
            }
        }

        // An empty list gives 0 instead of the NaN that 0f/0 would produce.
        if (reviews.size() == 0) {
            averageRating = 0;
        } else {
            averageRating = ((float) ratingSum) / reviews.size();
        }

        ratingsCount = reviews.size();

    }

    /**
     * Saves the user's rating and comment. A lecture that has not started yet is refused with a
     * message. Otherwise the review is built new or copied from the edited userReview, then sent
     * to the API when online or stored locally with the offline flag. Both paths then rebuild
     * reviews, refresh the counts, update the view, play the button's done animation at 500 ms and
     * revert it at 1250 ms.
     */
    @Override
    public void sendReview() {
        DeviceUtils.hideKeyboard((Activity) getView());

        // Start is compared with the current time in UTC; a lecture that starts later than now
        // cannot be rated yet.
        if (getLecture().getStart().isAfter(DateTime.now().withZone(DateTimeZone.UTC))) {
            getView().showMessage(ResourceUtil.getString(R.string.lecture_error_description_rating_start));
            return;
        }

        getView().getRatingBtn().startAnimation();

        Review review;

        if (!hasUserReview) {
            //create new review

            review = new Review(getLecture().getId(), stars, getView().getComment(), sessionUtil.getUserId(), sessionUtil.getUsername(),
                    DeviceUtils.getVersionOs(), DeviceUtils.getDeviceName());
        } else {
            //update existing review

            Logcat.d("comment " + comment);
            Logcat.d("stars " + stars);
            // The stored review is edited inside a transaction, then detached with copyFromRealm
            // so the API call gets a plain object that is not tied to the realm's thread.
            repo.executeTransaction(realm -> {
                userReview.setComment(getView().getComment());
                userReview.setStars(stars);
            });


            review = repo.copyFromRealm(userReview);

            Logcat.d("comment " + userReview.getComment());
            Logcat.d("stars " + userReview.getStars());

        }

        if (NetworkUtils.isDeviceOnline(getContext())) {
            subscribe(api.createOrUpdateReview(getLecture().getId(), review)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(review1 -> {

                        // The server's response is stored, then the user review is looked up again
                        // by lecture and user id instead of reusing the object that was sent.
                        repo.createOrUpdate(review1);

                        userReview = getUserReview();
                        hasUserReview = userReview != null;

                        reviews = repo.getListBy(Review.class, "lecture_id", getLecture().getId());


                        if (hasUserReview) {
                            // The user's review is put back at the front only if it has a comment;
                            // withComments below would drop it otherwise anyway.
                            reviews.remove(userReview);
                            if(!TextUtils.isEmpty(userReview.getComment())) {
                                reviews.add(0, userReview);
                            }
                            setComment(userReview.getComment());
                            setStars(userReview.getStars());
                        }

                        reviews = withComments(reviews);

                        updateCounts();

                        getView().updateTotalRating();
                        getView().updateUserReview(reviews);
                        // getView() is checked inside the delayed runnables because the view may
                        // be detached before they run.
                        handler.postDelayed(() -> {
                            if (getView() != null) {
                                getView().getRatingBtn().doneLoadingAnimation(ResourceUtil.getColor(R.color.colorAccent), DrawUtils.drawableToBitmap(ResourceUtil.getDrawable(R.drawable.ic_check)));
                            }
                        }, 500);
                        handler.postDelayed(() -> {
                            if(getView() != null) {
                                getView().getRatingBtn().revertAnimation();
                            }
                        } , 1250);

                    }, throwable -> {
                        throwable.printStackTrace();
                        getView().showMessage(ResourceUtil.getString(R.string.global_error_unknown));
                        getView().getRatingBtn().revertAnimation();

                    }));
        } else {
            // Only a new review needs a local id; an edited one keeps the id copied from
            // userReview.
            if (!hasUserReview) {
                review.setId(repo.getNewId(Review.class));
            }

            // Offline saves are flagged, which sets them apart from reviews the server returned.
            review.setOffline(true);
            repo.createOrUpdate(review);

            userReview = getUserReview();

            reviews = repo.getListBy(Review.class, "lecture_id", getLecture().getId());


            reviews.remove(userReview);
            if(!TextUtils.isEmpty(userReview.getComment())) {
                reviews.add(0, userReview);
            }
            setComment(userReview.getComment());
            setStars(userReview.getStars());

            // Set unconditionally because a review for this user was just stored.
            hasUserReview = true;

            reviews = withComments(reviews);

            updateCounts();

            getView().updateTotalRating();
            getView().updateUserReview(reviews);
            handler.postDelayed(() -> {
                if (getView() != null) {
                    getView().getRatingBtn().doneLoadingAnimation(ResourceUtil.getColor(R.color.colorAccent), DrawUtils.drawableToBitmap(ResourceUtil.getDrawable(R.drawable.ic_check)));
                }
            }, 500);
            handler.postDelayed(() -> {
                if (getView() != null) {
                    getView().getRatingBtn().revertAnimation();
                }
            } , 1250);
        }


    }

    /**
     * The reviews with a non-empty comment, in their order.
     */
    private static List<Review> withComments(List<Review> reviews) {
        List<Review> commented = new ArrayList<>();
        for (Review review : reviews) {
            if (!TextUtils.isEmpty(review.getComment())) {
                commented.add(review);
            }
        }
        return commented;
    }

    /**
     * Matches both this lecture and the session's user id; the result is null when the user has
     * not reviewed.
     */
    public Review getUserReview() {
        return repo.getBy(Review.class, new String[]{"lecture_id", "user_id"}, new Long[]{getLecture().getId(), sessionUtil.getUserId()});
    }

    @Override
    public int getRatingCount() {
        return ratingsCount;
    }

    @Override
    public void showAllReviews() {
        // Passes only the lecture id to the rating screen, wrapped by Parceler.
        navigator.get().startActivity(RatingActivity.class, Parcels.wrap(getLecture().getId()));
    }

    @Override
    public boolean isAnonymous() {
        return sessionUtil.isAnonymous();
    }

    @Override
    public boolean hasUserReview() {
        return hasUserReview;
    }

    @Override
    public boolean isFavorite() {
        // Reads the stored favourite flag of the possibly reloaded lecture, the same flag
        // toggleFavorite sets.
        return getLecture().realmGet$favourite();
    }


    //region [get & set]

    @Override
    public Lecture getLecture() {
        // A Realm object becomes invalid once it is deleted or its realm is closed; it is then
        // fetched again by lectureId, which may still give null.
        if(lecture == null || !lecture.isValid()) {
            lecture = repo.getBy(Lecture.class, "id", lectureId);
        }
        return lecture;
    }

    @Override
    public void setLecture(Lecture lecture) {
        this.lecture = lecture;
    }

    @Override
    public String getHallName() {
        return hallName;
    }

    @Override
    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int getStars() {
        return stars;
    }

    @Override
    public void setStars(int stars) {
        this.stars = stars;
    }

    @Override
    public int getRatingsCount() {
        return ratingsCount;
    }

    public void setRatingsCount(int ratingCount) {
        this.ratingsCount = ratingCount;
    }

    @Override
    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int comments) {
        this.reviewCount = comments;
    }

    @Override
    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    //endregion

}
