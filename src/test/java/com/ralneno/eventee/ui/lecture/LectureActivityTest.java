/*
 * Runs under ProgrammeTest's fixed clock and logged-in visitor. The first test syncs and opens
 * lecture 101, then checks its title, time, hall, description, speaker and rating summary. It then
 * marks the lecture as a favourite, posts a 3-star review, follows "show all" into RatingActivity,
 * and follows the speaker and discussion links. The second test opens lecture 102 with no active
 * network. The favourite and the review are kept locally with no request sent, and only the sync
 * after the network returns posts them. Lecture intents carry the id Parcels-wrapped under
 * "_args".
 */
package com.ralneno.eventee.ui.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.databinding.ActivityLectureBinding;
import com.ralneno.eventee.ui.ProgrammeTest;
import com.ralneno.eventee.ui.questions.LiveQuestionsActivity;
import com.ralneno.eventee.ui.rating.RatingActivity;
import com.ralneno.eventee.ui.speaker.PersonActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;

/** A lecture's detail (LectureActivity) and all its reviews (RatingActivity). */
public class LectureActivityTest extends ProgrammeTest {

    @Test
    public void detailFavouriteReviewAndAllReviews() {
        sync();
        LectureActivity lecture = start(LectureActivity.class, lecture(101L)).get();
        ActivityLectureBinding b = binding(lecture);
        settle("the reviews", () -> b.variantContent.getVisibility() == View.VISIBLE);
        assertEquals("Opening keynote", lecture.getSupportActionBar().getTitle());
        assertEquals("09:00 AM - 10:00 AM", b.duration.getText().toString());
        assertEquals("Main Hall", b.hallName.getText().toString());
        assertTrue(visibleText(b.lectureDetailLectureInfo).contains("Welcome and the year ahead."));
        assertEquals("Alice Novak\n", visibleText(b.speakerRecyclerView));
        // the seed's two reviews: 5 and 4 stars, both with a comment
        assertEquals("4.5 2 2", b.averageRating.getText() + " " + b.totalRatingsCount.getText() + " " + b.totalReviewsCount.getText());

        b.lectureDetailFavoriteIcon.performClick();
        settle("the favourite", () -> icon(b.lectureDetailFavoriteIcon) == R.drawable.ic_favorites_fill);
        // Index 1 is the post made by this click; another favourites post reached the server
        // earlier.
        assertEquals("{\"ids\":[101]}", server.received("POST", "/api/v2/favorites").get(1).body);

        b.reviewRating.setRating(3);
        b.review.setText("Clear and useful");
        b.eventBtn.performClick();
        settle("the review", () -> "3".equals(b.totalRatingsCount.getText().toString()));
        // The new 3 stars added to the seed's 5 and 4 make 12 over 3 ratings, shown as "4".
        assertEquals("4", b.averageRating.getText().toString());
        assertTrue(server.received("POST", "/api/v1/lectures/101/reviews").get(0).body
                .matches(".*\"user_id\":21,\"comment\":\"Clear and useful\",\"stars\":3,.*"));
        // The new review is listed first, under the logged-in user's name and followed by its
        // comment, ahead of the seed's reviews.
        assertTrue(visibleText(b.reviewRecyclerview).matches("Demo User\n.*\nClear and useful\n(.|\n)*"));

        b.showAll.performClick();
        // assertOpened checks that "show all" asked for RatingActivity with id 101, and that same
        // intent then starts it; its three rows are the two seed reviews plus the new one.
        RatingActivity all = start(RatingActivity.class, assertOpened(RatingActivity.class, 101L)).get();
        RecyclerView rows = all.findViewById(R.id.review_recycler);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(visibleText(rows).contains("Eva Black"));
        assertEquals("Reviews : Opening keynote", all.getTitle().toString());

        // The speaker link carries the user id as a plain long "user_id" extra, not
        // Parcels-wrapped like the lecture id.
        b.speakerRecyclerView.getChildAt(0).performClick();
        Intent speaker = nextStarted();
        assertEquals(PersonActivity.class.getName(), speaker.getComponent().getClassName());
        assertEquals(11L, speaker.getLongExtra("user_id", 0));
        b.discussion.performClick();
        assertOpened(LiveQuestionsActivity.class, 101L);
    }

    @Test
    public void offlineTheFavouriteAndTheReviewWaitForTheNextSync() {
        sync();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network info takes the app offline; the previous info is kept so it can be
        // restored before the next sync.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityLectureBinding b = binding(start(LectureActivity.class, lecture(102L)).get());
        // The request count is taken after the screen has opened, so anything sent while loading
        // is excluded; the equality check below then shows that the favourite and the review sent
        // nothing.
        int requests = server.received().size();

        b.lectureDetailFavoriteIcon.performClick();
        settle("the favourite", () -> icon(b.lectureDetailFavoriteIcon) == R.drawable.ic_favorites_fill);
        // The stored favourite is flagged as added offline, which marks it as still to be posted.
        assertTrue(app().myRepo().getBy(Favorite.class, "lectureId", 102L).getAddedOffline());
        b.reviewRating.setRating(4);
        b.review.setText("Written on the train");
        b.eventBtn.performClick();
        idle(2000);
        // The review is counted on screen at once even though nothing reached the server.
        assertEquals("1", b.totalReviewsCount.getText().toString());
        assertEquals(requests, server.received().size());

        shadowOf(network).setActiveNetworkInfo(online);
        // This sync, after the network is restored, is what posts the waiting favourite and
        // review.
        sync();
        // As in the online test, index 1 holds the post made for the new favourite.
        assertEquals("{\"ids\":[102]}", server.received("POST", "/api/v2/favorites").get(1).body);
        assertTrue(server.store().user(21).favorites.contains(102L));
        assertTrue(server.received("POST", "/api/v1/lectures/102/reviews").get(0).body.contains("\"comment\":\"Written on the train\",\"stars\":4"));
        Review stored = app().myRepo().getBy(Review.class, "lecture_id", 102L);
        assertEquals("Written on the train", stored.getComment());
    }

    private static Intent lecture(long id) {
        return intent(LectureActivity.class).putExtra("_args", Parcels.wrap(id));
    }

    /**
     * Robolectric's drawable shadow records the resource the image was created from, which lets
     * the icon be compared by resource id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
