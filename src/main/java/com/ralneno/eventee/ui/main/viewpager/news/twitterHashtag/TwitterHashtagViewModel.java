/*
 * Fetches tweets matching the event's hashtags from Twitter search in pages of 20, stores them in
 * the repository, and tells the view what to show. Each load runs on the io scheduler and reports
 * a status code on the main thread. isLoading keeps one request in flight, and a refresh that
 * arrives meanwhile is parked in refreshPending and replayed when the request finishes. Paging
 * uses maxId: a first or refreshed load clears all stored tweets, and later loads continue from
 * the last tweet of the previous page. The adapter observes the stored results through getNews.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.TweetHashtag;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.TwitterUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Status;
import twitter4j.TwitterException;

public class TwitterHashtagViewModel extends BaseViewModel<TwitterHashtagMvvm.View>
        implements TwitterHashtagMvvm.ViewModel, TwitterHashtagAdapter.EndReachedListener {
    private EventeeRepo repo;
    boolean initLoad = false;
    boolean isLoading = false;
    /**
     * False means the next search starts from the newest tweets and replaces every stored one.
     */
    private boolean hasMaxId = false;
    /**
     * Id of the last tweet of the previous page; it is read only while hasMaxId is true.
     */
    private long maxId = 0;
    private boolean moreFeeds = true;
    private boolean refreshPending = false;
    private String hashtags = "";

    @Inject
    TwitterHashtagViewModel(EventeeRepo repo) {
        this.repo = repo;

        // Joins the event's hashtags with OR; for example, #a, #b and #c give "#a OR #b OR #c".
        Iterator<?> it = repo.getEventInfo().getTw_hashtags().iterator();
        while (it.hasNext()) {
            hashtags += it.next();
            if (it.hasNext())
                hashtags += " OR ";
        }
    }

    @Override
    public void loadData(boolean isRefreshing) {
        // When offline, this ends the spinner, shows the no-more footer and an error, and leaves
        // stored tweets untouched.
        if (!NetworkUtils.isDeviceOnline()) {

            getView().showContent();
            getView().setMoreFeeds(false);
            getView().setRefreshing(false);
            getView().showError(ResourceUtil.getString(R.string.global_error_network));
            return;
        }

        // A call made while a request runs is dropped rather than queued; only onRefresh queues,
        // through refreshPending.
        if (!isLoading) {
            isLoading = true;
            subscribe(Observable.fromCallable(() -> {
                try {


                    Logcat.d(hashtags);
                    Query query = new Query(hashtags);
                    if (hasMaxId) {
                        Logcat.d(maxId);
                        // Twitter search returns tweets with ids up to and including maxId, which
                        // is why the first paged result is skipped below.
                        query.setMaxId(maxId);
                    }
                    query.setCount(20);

                    QueryResult result = TwitterUtil.getTwitter().search(query);
                    Logcat.d(result.getTweets().size());

                    // A page holding only the already-stored maxId tweet means nothing older is
                    // left.
                    if (hasMaxId && result.getTweets().size() == 1) {
                        moreFeeds = false;
                        Logcat.d("no more feeds");
                    }
                    List<TweetHashtag> tweets = new ArrayList<TweetHashtag>();

                    // when paging, the first result is the tweet already stored as maxId
                    boolean maxIdDeleted = hasMaxId;
                    for (Status tweet : result.getTweets()) {
                        if (!maxIdDeleted) {
                            tweets.add(TweetHashtag.createTweet(tweet));
                        } else {
                            maxIdDeleted = false;
                        }
                    }

                    if (!hasMaxId) {

                        // This runs only after the search has succeeded, so a failed refresh keeps
                        // the old tweets.
                        repo.delete(TweetHashtag.class);

                    }


                    repo.createOrUpdateList(tweets);
                    hasMaxId = true;
                    if (moreFeeds && result.getTweets().size() != 0)
                        maxId = result.getTweets().get(result.getTweets().size() - 1).getId();
                    // 1 marks success and 2 marks a search failure for the main-thread handler.
                    return 1;
                } catch (TwitterException e) {
                    Logcat.d("something happened");

                    e.printStackTrace();
                    return 2;
                }


            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> {

                // Results that arrive after the view detaches are not shown.
                if (getView() == null)
                    return;
                if (status == 1) {
                    isLoading = false;
                    // After the first successful load, a second page is fetched right away.
                    // isLoading was cleared first, so this call passes the guard, and initLoad is
                    // set before that page returns, so the chain stops there.
                    if (!initLoad)
                        loadData(false);

                    initLoad = true;
                    getView().setMoreFeeds(moreFeeds);

                    getView().setRefreshing(false);
                    getView().showContent();

                    if (isRefreshing)
                        getView().scrollToStart();
                } else {
                    isLoading = false;

                    getView().showError(ResourceUtil.getString(R.string.global_error_unknown));
                    getView().setRefreshing(false);
                    getView().showContent();

                }
                // A refresh requested during this load runs now that isLoading is false.
                if (refreshPending) {
                    refreshPending = false;
                    onRefresh();
                }


            }, e -> {
                // Errors outside the TwitterException path, such as repository failures, land
                // here.
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(ResourceUtil.getString(R.string.global_error_unknown));
                    getView().setRefreshing(false);
                    getView().showContent();
                }
                isLoading = false;
                if (refreshPending && getView() != null) {
                    refreshPending = false;
                    onRefresh();
                }
            }));
        }
    }

    @Override
    public void onRefresh() {
        // The footer switches to the spinner at once, even if the reload is deferred.
        getView().setLoadMore(false);
        getView().setMoreFeeds(true);

        if (isLoading) {
            refreshPending = true;
            return;
        }

        // Resetting paging makes the next load clear the stored tweets and start again from the
        // newest.
        moreFeeds = true;
        hasMaxId = false;
        loadData(true);
    }

    @Override
    public void onEndReached() {
        loadData(false);
    }

    @Override
    public OrderedRealmCollection<TweetHashtag> getNews() {


        // Newest first; the same live results back the adapter, so repository writes show up in
        // the list.
        return repo.getAllResult(TweetHashtag.class).sort("createdAt", Sort.DESCENDING);

    }

    @Override
    public boolean isInitLoaded() {
        return initLoad;
    }

    @Override
    public boolean isMoreFeeds() {
        return moreFeeds;
    }
}
