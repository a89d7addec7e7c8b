/*
 * Opens MainActivity's news tab for user 21 and checks the tab strip that event 217 sets up. Its
 * three social pages are each scrolled to the end until the final "No more posts" row appears.
 * page() selects a tab in the view pager and returns its fragment's RecyclerView, and toEnd()
 * scrolls that list to its last row so the next page is requested. The item counts checked after
 * each scroll show how many rows each page adds.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.FragmentNewsBinding;

import org.junit.Before;
import org.junit.Test;

/** The news tab with the tabs event 217 asks for, and its Twitter and Instagram pages (paging to the last row). */
public class NewsTest extends AppTestSupport {

    private FragmentNewsBinding news;

    @Before
    public void setUp() throws Exception {
        logIn(21, false);
        // Each test starts a fresh MainActivity and keeps only the news container's binding.
        news = binding(tab(startMain(new Intent()), NewsContainerFragment.class));
    }

    @Test
    public void theAccountsTimelinePagesToItsEnd() {
        // Four tabs: the feed, then the three social pages at indices 1 to 3.
        assertEquals(4, news.slidingTabs.getTabCount());
        assertEquals("Feed", news.slidingTabs.getTabAt(0).getText());
        assertEquals("eventee_demo", news.slidingTabs.getTabAt(1).getText());
        assertEquals("Instagram", news.slidingTabs.getTabAt(3).getText());
        RecyclerView list = page(1);
        // The count grows from 21 to 26 after one scroll to the end, so the second page adds 5
        // rows.
        until("the first page", () -> list.getAdapter().getItemCount() == 21);
        assertTrue(visibleText(list).contains("Lunch is served (25)"));
        // The end row must not show before the last page has been fetched.
        assertFalse(visibleText(list).contains("No more posts"));
        toEnd(list);
        until("the last page", () -> list.getAdapter().getItemCount() == 26);
        // A second scroll after the last page brings the closing "No more posts" row into view.
        toEnd(list);
        until("the last row", () -> visibleText(list).endsWith("No more posts\n"));
    }

    @Test
    public void theHashtagSearchPagesToItsEnd() {
        // The tab title is compared exactly, trailing space included.
        assertEquals("bizconf events ", news.slidingTabs.getTabAt(2).getText());
        RecyclerView list = page(2);
        // the first page and, at once, the next one
        until("two pages", () -> list.getAdapter().getItemCount() == 26);
        row(list, "See you next year #events");
        toEnd(list);
        until("the last row", () -> visibleText(list).endsWith("No more posts\n"));
        // With 26 items, index 25 is the last row, and its id is Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, list.getAdapter().getItemId(25));
    }

    @Test
    public void theInstagramHashtagPagesToItsEnd() {
        RecyclerView list = page(3);
        // This page grows from 10 to 15 rows after one scroll, so it pages in steps of 5 after the
        // first page.
        until("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The list's text is passed as the assertion message so a failure shows what was listed.
        assertTrue(visibleText(list), visibleText(list).startsWith("bizconf_photos\n"));
        toEnd(list);
        until("the second page", () -> list.getAdapter().getItemCount() == 15);
        toEnd(list);
        until("the last row", () -> visibleText(list).endsWith("No more posts\n"));
    }

    /**
     * Selecting the tab and idling lets the pager create that page's fragment before its view is
     * read; getItem(position) returns the fragment for the same index.
     */
    private RecyclerView page(int position) {
        news.viewpager.setCurrentItem(position);
        idle(500);
        return ((NewsPagerAdapter) news.viewpager.getAdapter()).getItem(position).getView().findViewById(R.id.recycler_view);
    }

    /** Scrolls to the last row, as a user's fling does. */
    private static void toEnd(RecyclerView list) {
        // The jump puts the last row on screen; the short smooth scroll then moves the list once
        // more, and each idle lets the list settle before the next step.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        list.smoothScrollBy(0, 10);
        idle(500);
    }
}
