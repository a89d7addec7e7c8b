/*
 * Fetches one account's timeline a page at a time through twitter4j on the io scheduler, turns
 * each status into a TweetUser and saves it in the repo, which the view reads back through getNews
 * as a live, sorted query. isLoading lets only one request run at a time; a refresh asked for
 * during a load is saved in refreshPending and replayed when the load ends, whether it succeeded
 * or failed. currentPage starts at 1 and goes up only after a successful page, and page 1 clears
 * stored tweets before saving, so a refresh replaces the cache. A page with fewer than 20 tweets
 * marks the feed as finished.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.TweetUser;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.TwitterUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import twitter4j.Paging;
import twitter4j.Status;
import twitter4j.Twitter;

public class TwitterUserViewModel extends BaseViewModel<TwitterUserMvvm.View> implements TwitterUserMvvm.ViewModel, TwitterUserAdapter.EndReachedListener {
    private EventeeRepo repo;

    private boolean initLoad = false;
    private boolean isLoading = false;
    private boolean refreshPending = false;
    private int currentPage = 1;
    private String username;

    @Inject
    TwitterUserViewModel(EventeeRepo repo) {
        this.repo = repo;
        // Read once here, so every load uses the account set when the view model was built.
        this.username = repo.getEventInfo().getTw_account();
    }

    @Override
    public void loadData(boolean shouldScrollToStart) {
        Logcat.d(username);
        if (NetworkUtils.isDeviceOnline()) {
            if (!isLoading) {
                isLoading = true;
                subscribe(Observable.fromCallable(() -> {
                    Twitter twitter = TwitterUtil.getTwitter();
                    // Pages start at 1 and hold 20 tweets each, so currentPage 3 asks for the 41st
                    // to 60th tweets of the timeline.
                    Paging paging = new Paging(currentPage, 20);
                    return twitter.getUserTimeline(username, paging);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            // A short page ends the feed; if the last page holds exactly 20, the
                            // next call returns 0 items, and 0 < 20 then sets the end state.
                            if (items.size() < 20) {
                                getView().setMoreFeeds(false);
                            }
                            List<TweetUser> tweets = new ArrayList<>();
                            Logcat.d(username + " " + items.size());
                            for (Status s : items) {
                                tweets.add(TweetUser.createTweet(s));
                            }
                            // Clearing before saving makes page 1 replace the cache, while later
                            // pages add to it.
                            if (currentPage == 1) {
                                repo.delete(TweetUser.class);
                            }
                            repo.createOrUpdateList(tweets);
                            // Advanced only on success, so a failed page is asked for again with
                            // the same number next time.
                            currentPage++;
                            initLoad = true;

                            getView().setRefreshing(false);
                            getView().showContent();
                            if (shouldScrollToStart) {
                                getView().scrollToStart();
                            }
                            // Cleared before the replay, otherwise onRefresh would see a load in
                            // progress and only queue itself again.
                            isLoading = false;
                            if (refreshPending) {
                                refreshPending = false;
                                onRefresh();
                            }
                        }, throwable -> {
                            // The view may already be detached when the request fails, so UI calls
                            // are skipped then.
                            if (getView() != null) {
                                getView().showError(ResourceUtil.getString(R.string.global_error_unknown));
                                getView().setRefreshing(false);
                                getView().showContent();
                                throwable.printStackTrace();
                            }
                            isLoading = false;
                            // onRefresh calls getView() directly, so the queued refresh is only
                            // replayed while a view is attached.
                            if (refreshPending && getView() != null) {
                                refreshPending = false;
                                onRefresh();
                            }
                        }));
            }
        } else {
            // Offline: ends any spinner and sets the footer to its end text, since no page can be
            // fetched.
            getView().showContent();
            getView().setMoreFeeds(false);
            getView().setRefreshing(false);
            getView().showError(ResourceUtil.getString(R.string.global_error_network));
        }
    }

    @Override
    public void onRefresh() {
        if (isLoading) {
            // Deferred until the running load ends; that load's success or error branch replays
            // it.
            refreshPending = true;
            return;
        }
        // Restart from page 1 and show the footer spinner again, since a previous short page may
        // have set it to the end text.
        currentPage = 1;
        getView().setLoadMore(false);
        getView().setMoreFeeds(true);
        loadData(true);
    }

    @Override
    public void onEndReached() {
        loadData(false);
    }


    @Override
    public OrderedRealmCollection<TweetUser> getNews() {
        // Newest first, following the createdAt field that each page's statuses fill in.
        return repo.getAllResult(TweetUser.class)
                .sort("createdAt", Sort.DESCENDING);
    }

    @Override
    public boolean isInitLoaded() {
        return initLoad;
    }
}
