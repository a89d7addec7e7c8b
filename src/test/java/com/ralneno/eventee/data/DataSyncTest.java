/*
 * Checks that one syncData run fills the local repository from the server and pushes edits made
 * offline back to it. Each test seeds the server's store and the repo, then logs in through
 * AppTestSupport. It runs the sync through complete, which subscribes, drives the main looper
 * until completion and fails the test on any error. Results are read back from the repo and the
 * server's store, with idsOf and rankOf reducing them to comparable values.
 */
package com.ralneno.eventee.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.Review;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import standin.Store;

/** DataSyncUtil.syncData, the sync MainActivity runs on resume, against the stand-in server. */
public class DataSyncTest extends AppTestSupport {

    private EventeeRepo repo;

    @Before
    public void setUp() throws Exception {
        // JUnit runs the base class's @Before first, so the server is already up when the repo is
        // taken from the app's component.
        repo = app().myRepo();
    }

    @Test
    public void syncStoresTheEventDaysWithFavouritesAndSpeakers() {
        // The favourite is added on the server before login, so only the sync can bring it into
        // the repo, where it must show as day 0's one favourite below.
        server.store().user(21).favorites.add(102L);
        logIn(21, "Demo User");

        complete(app().dataSynUtil().syncData());

        assertEquals("Business Conference", repo.getEventInfo().getName());
        EventData first = repo.getEventData(0);
        assertEquals(5, first.getLectures().size());
        Lecture panel = repo.getBy(Lecture.class, "id", 105L);
        assertEquals(3, panel.getSpeakersList().size());
        assertEquals("Alice Novak", panel.getSpeakersList().get(0).getName());
        // day 2 uses two of its three halls, so the third is pruned
        assertEquals(2, repo.getEventData(1).getHalls().size());
        assertEquals(Arrays.asList(102L), idsOf(repo.getFavoritesbyDay(0)));
        assertEquals(3, repo.getAll(com.ralneno.eventee.data.model.About.class).size());
        assertFalse(app().dataSynUtil().isErrorSync() || app().dataSynUtil().isErrorDownload());
    }

    @Test
    public void syncUploadsWhatWasChangedOffline() {
        // an id above 127: Long ids are not cached, so they must be compared by value
        Store.User user = server.store().addUser("Tess Offline", "tess@example.com");
        user.favorites.add(101L);
        logIn(user.id, "Tess Offline");
        // The server starts with 101 as a favourite and 102 not; after sync it must hold only 102,
        // so these two offline rows are uploaded as one add and one remove.
        repo.createOrUpdate(new Favorite(0L, 102, user.id, true, false));
        repo.createOrUpdate(new Favorite(1L, 101, user.id, false, true));
        Review review = new Review(103, 4, "Good workshop", user.id, "Tess Offline", "14", "Robolectric");
        review.setOffline(true);
        repo.createOrUpdate(review);
        Feed feed = new Feed();
        feed.setId(302L);
        feed.setRank(-1);
        feed.setOffline(true);
        repo.createOrUpdate(feed);
        Profile profile = new Profile();
        profile.setId(user.id);
        profile.setName("Tess Online");
        profile.setOffline(true);
        repo.createOrUpdate(profile);

        complete(app().dataSynUtil().syncData());

        // toArray gives Object elements, so this list equals the expected one only when each
        // element equals by value, whatever boxed instance holds it.
        assertEquals(Arrays.asList(102L), Arrays.asList(user.favorites.toArray()));
        JsonObject uploaded = server.store().reviews.get(server.store().reviews.size() - 1);
        assertEquals(user.id, uploaded.get("user_id").getAsLong());
        assertEquals("Good workshop", uploaded.get("comment").getAsString());
        assertEquals(-1, rankOf(302, user.id));
        assertEquals("Tess Online", user.profile.get("name").getAsString());
        assertTrue(repo.getListBy(Profile.class, "offline", true).isEmpty());
    }

    private static java.util.List<Long> idsOf(java.util.List<Lecture> lectures) {
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (Lecture lecture : lectures) {
            ids.add(lecture.getId());
        }
        return ids;
    }

    /**
     * Finds the feed in event 217's _feeds array and reads this user's rank, keyed by the id as a
     * string since JSON keys are strings; a missing feed fails the test.
     */
    private int rankOf(long feedId, long userId) {
        for (JsonElement f : server.store().event(217).getAsJsonArray("_feeds")) {
            JsonObject feed = f.getAsJsonObject();
            if (feed.get("id").getAsLong() == feedId) {
                return feed.getAsJsonObject("_ranks").get(String.valueOf(userId)).getAsInt();
            }
        }
        throw new AssertionError("no feed " + feedId);
    }
}
