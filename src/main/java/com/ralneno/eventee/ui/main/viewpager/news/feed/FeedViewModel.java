/*
 * Fetches the event's feeds through the API on an io thread, writes them to the repository on the
 * main thread and reports the load state to the view, while the list reads the store itself.
 * loadData pages forward from offset, and isLoading keeps it to one request at a time;
 * getSentFeeds replaces the whole store and moves offset to its size. Opening and ranking edit a
 * copy of the stored feed, save it first and then send it. store keeps any rank still marked
 * offline when server data arrives.
 */
package com.ralneno.eventee.ui.main.viewpager.news.feed;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.FeedInteractBody;
import com.ralneno.eventee.data.remote.body.FeedRankBody;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Sort;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the event's feeds into the store, a page at a time or all at once on refresh; the list
 * reads them back live. A rank given without network (or whose upload fails) is kept with the
 * feed's offline flag, and the next data sync uploads it.
 */
public class FeedViewModel extends BaseViewModel<FeedMvvm.View> implements FeedMvvm.ViewModel, FeedAdapter.FeedListener {
    /**
     * A page shorter than this is taken as the last one.
     */
    static final int PAGE_SIZE = 10;

    private final SessionUtil sessionUtil;
    private final EventeeRepo repo;
    private final EventeeApi api;

    private boolean initLoad = false;
    private boolean isLoading = false;
    /**
     * How many feeds the pages loaded so far held: the offset of the next page.
     */
    private int offset = 0;

    @Inject
    FeedViewModel(SessionUtil authUtil, EventeeRepo repo, EventeeApi api) {
        this.sessionUtil = authUtil;
        this.repo = repo;
        this.api = api;
    }

    @Override
    public void getSentFeeds() {
        if (!NetworkUtils.isDeviceOnline()) {
            showOfflineError();
            return;
        }
        // The result replaces the store, so feeds gone from the server also leave the list.
        subscribe(api.getEventFeeds(sessionUtil.getEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feeds -> {
                    store(feeds, true);
                    // E.g. 23 feeds come back: offset becomes 23 and no further page is offered,
                    // as everything is stored.
                    offset = feeds.size();
                    initLoad = true;
                    if (getView() != null) {
                        getView().setMoreFeeds(false);
                        getView().setRefreshing(false);
                        getView().showContent();
                    }
                }, this::showLoadError));
    }

    @Override
    public void loadData() {
        // Drops calls while a page is in flight, so repeated scroll events don't fetch the same
        // offset twice.
        if (isLoading) {
            return;
        }
        if (!NetworkUtils.isDeviceOnline()) {
            showOfflineError();
            return;
        }
        isLoading = true;
        subscribe(api.getEventFeedsPaged(sessionUtil.getEventId(), offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feeds -> {
                    store(feeds, false);
                    offset += feeds.size();
                    initLoad = true;
                    isLoading = false;
                    if (getView() != null) {
                        // E.g. pages of 10, 10 and 3 give offset 23, and paging ends at the 3;
                        // when the total is a multiple of 10, one more empty page ends it.
                        getView().setMoreFeeds(feeds.size() == PAGE_SIZE);
                        getView().setRefreshing(false);
                        getView().showContent();
                    }
                }, e -> {
                    // Cleared on failure too, or no later page could load.
                    isLoading = false;
                    showLoadError(e);
                }));
    }

    @Override
    public OrderedRealmCollection<Feed> getFeeds() {
        return repo.getAllResult(Feed.class).sort("created_at", Sort.DESCENDING);
    }

    @Override
    public boolean isInitLoaded() {
        return initLoad;
    }

    /**
     * Marks the feed opened, here and (when online) on the server.
     */
    @Override
    public void onFeedOpened(Feed feed) {
        if (feed.isInteracted()) {
            return;
        }
        // The local change is saved before the request, so the list shows it at once; the server's
        // reply goes through store, which keeps an offline rank.
        Feed copy = repo.copyFromRealm(feed);
        copy.setInteracted(true);
        repo.createOrUpdate(copy);
        if (NetworkUtils.isDeviceOnline()) {
            subscribe(api.interactFeed(copy.getId(), new FeedInteractBody("c"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(serverFeed -> store(Collections.singletonList(serverFeed), false),
                            Throwable::printStackTrace));
        }
    }

    /**
     * Ranks the feed; the same rank again takes it back (rank 0).
     */
    @Override
    public void onFeedRanked(Feed feed, int rank) {
        Feed copy = repo.copyFromRealm(feed);
        // E.g. rank 1 tapped again gives 0 and removes the user's up vote; rank 1 then -1 moves
        // the vote to the down count.
        int newRank = copy.getRank() == rank ? 0 : rank;
        setRank(copy, newRank);
        if (!NetworkUtils.isDeviceOnline()) {
            copy.setOffline(true);
            repo.createOrUpdate(copy);
            return;
        }
        repo.createOrUpdate(copy);
        subscribe(api.rankFeed(copy.getId(), new FeedRankBody(newRank))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serverFeed -> repo.createOrUpdate(serverFeed), e -> {
                    e.printStackTrace();
                    // A failed upload falls back to the offline path: the copy, already holding
                    // the new rank, is saved with the flag set.
                    copy.setOffline(true);
                    repo.createOrUpdate(copy);
                }));
    }

    /**
     * Stores feeds from the server; a stored feed whose rank is not uploaded yet keeps its rank.
     */
    private void store(List<Feed> feeds, boolean replaceAll) {
        for (Feed feed : feeds) {
            Feed stored = repo.getBy(Feed.class, "id", feed.getId());
            // E.g. the server sends rank 0 with 5 up votes while the store holds an offline rank
            // 1: the stored feed becomes rank 1 with 6 up votes.
            if (stored != null && stored.isOffline()) {
                setRank(feed, stored.getRank());
                feed.setOffline(true);
            }
        }
        if (replaceAll) {
            repo.deleteAndCreate(Feed.class, feeds);
        } else {
            repo.createOrUpdateList(feeds);
        }
    }

    /**
     * Gives the feed the user's new rank, moving the user's vote between the up and down counts.
     */
    private static void setRank(Feed feed, int rank) {
        // Each count first drops the old vote, then adds the new one: going from rank 1 to -1
        // turns counts 5 and 2 into 4 and 3; rank 0 adds nothing.
        feed.setPositive(feed.getPositive() - (feed.getRank() == 1 ? 1 : 0) + (rank == 1 ? 1 : 0));
        feed.setNegative(feed.getNegative() - (feed.getRank() == -1 ? 1 : 0) + (rank == -1 ? 1 : 0));
        feed.setRank(rank);
    }

    private void showOfflineError() {
        if (getView() != null) {
            getView().setRefreshing(false);
            // Marking no more pages stops the scroll listener from calling loadData again at the
            // bottom while offline.
            getView().setMoreFeeds(false);
            getView().showContent();
            getView().showError(ResourceUtil.getString(R.string.global_error_network));
        }
    }

    private void showLoadError(Throwable e) {
        e.printStackTrace();
        if (getView() != null) {
            // moreFeeds stays as it was, so reaching the bottom again retries the page.
            getView().setRefreshing(false);
            getView().showContent();
            getView().showError(ResourceUtil.getString(R.string.global_error_unknown));
        }
    }
}
