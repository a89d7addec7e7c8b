/*
 * Hosts FeedFragment alone in a bare AppCompatActivity, with only user 21's token stored, and
 * checks its traffic with the test server. The test covers the first page request, the order of
 * the posts, and a rate-up clicked twice. It then opens a post, rates one down with no network,
 * where the rating stays local and marked offline, and refreshes the sent feeds after the network
 * returns. row() and body() read the shared `binding` and the server's request log, so row() only
 * works once the fragment's view is bound.
 */
package com.ralneno.eventee.ui.main.viewpager.news.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.databinding.FragmentFeedBinding;
import com.ralneno.eventee.databinding.ItemFeedRegularBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The news feed tab: its first page, ranking (also offline), opening a post, refresh. */
public class FeedFragmentTest extends AppTestSupport {

    /**
     * Binding of the fragment under test, set in the test before row() is called.
     */
    private FragmentFeedBinding binding;

    /**
     * Searches only the RecyclerView's attached children, so a row scrolled out of view is not
     * found. Rows whose binding is of another layout are skipped, and the search throws if no
     * title matches.
     */
    private ItemFeedRegularBinding row(String title) {
        for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(i));
            if (row instanceof ItemFeedRegularBinding && ((ItemFeedRegularBinding) row).title.getText().toString().equals(title)) {
                return (ItemFeedRegularBinding) row;
            }
        }
        throw new AssertionError("no feed " + title);
    }

    /**
     * The index counts matching requests in the order the server received them, starting at 0.
     */
    private String body(String method, String path, int index) {
        return server.received(method, path).get(index).body;
    }

    @Test
    public void pageRankOpenAndRefresh() {
        storeToken(21);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedFragment feed = new FeedFragment();
        // commitNow attaches the fragment at once, so its view and binding exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        binding = binding(feed);
        waitUntil("the first page", () -> visibleText(binding.recyclerView).contains("Room change"));
        // The first page is requested from offset 0 with 10 items.
        assertEquals("offset=0&count=10", server.received("GET", "/v1/test/217").get(0).query);
        String shown = visibleText(binding.recyclerView);
        // Shown text order is list order, so this checks the posts' ranking in the list.
        assertTrue(shown, shown.indexOf("Rate the talks") < shown.indexOf("Lunch"));

        row("Room change").buttonRateUp.performClick();
        waitUntil("the rank sent", () -> server.received("POST", "/v1/feed/302/rank").size() == 1);
        // The first click sends rank 1; the count shown then rises to 1.
        assertEquals("{\"rank\":1}", body("POST", "/v1/feed/302/rank", 0));
        waitUntil("the new count", () -> row("Room change").textRateUp.getText().toString().equals("1"));
        row("Room change").buttonRateUp.performClick();
        waitUntil("the rank taken back", () -> server.received("POST", "/v1/feed/302/rank").size() == 2);
        // A second click on the same button takes the vote back, sending rank 0.
        assertEquals("{\"rank\":0}", body("POST", "/v1/feed/302/rank", 1));

        row("Lunch").feedWrapper.performClick();
        waitUntil("the post opened", () -> server.received("POST", "/v1/feed/303/interact").size() == 1);
        // Opening a post records an interaction of type "c".
        assertEquals("{\"type\":\"c\"}", body("POST", "/v1/feed/303/interact", 0));

        ConnectivityManager net = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the app see itself offline; the previous network is kept to
        // restore it later.
        shadowOf(net).setActiveNetworkInfo(null);
        row("Lunch").buttonRateDown.performClick();
        Feed kept = EventeeApp.appComponent.myRepo().getBy(Feed.class, "id", 303L);
        assertTrue(kept.isOffline());
        // Offline, the rate-down is stored locally as rank -1 and flagged offline, and no rank
        // request is sent.
        assertEquals(-1, kept.getRank());
        assertTrue(server.received("POST", "/v1/feed/303/rank").isEmpty());

        shadowOf(net).setActiveNetworkInfo(online);
        // Calls the view model directly to fetch the sent feeds, as a refresh would.
        binding.getVm().getSentFeeds();
        waitUntil("the refresh", () -> server.received("GET", "/v1/event/217/feeds/sent").size() == 1);
        // After the refresh the local offline rank is still shown in the down count, and the post
        // keeps its offline flag.
        waitUntil("the offline rank kept", () -> row("Lunch").textRateDown.getText().toString().equals("2"));
        assertTrue(EventeeApp.appComponent.myRepo().getBy(Feed.class, "id", 303L).isOffline());
    }
}
