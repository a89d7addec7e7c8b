/*
 * Fetches pages of hashtag media from a remote source on a background thread, stores them as
 * PostInstagram rows in the repository and reports the result to the attached View. After each
 * stored page the paging state (hasMaxId, maxId, moreFeeds) moves forward, and onRefresh resets it
 * so the next load clears the stored posts and starts over. isLoading allows only one load at a
 * time. A refresh asked for during a load is kept in refreshPending and run when that load ends.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

import android.util.Pair;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.PostInstagram;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.instagram.Instagram;
import com.ralneno.eventee.util.instagram.domain.Account;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstagramViewModel extends BaseViewModel<InstagramMvvm.View> implements InstagramMvvm.ViewModel, InstagramAdapter.EndReachedListener {

    /**
     * Largest number of media handled per page; longer responses are cut to the first nine.
     */
    private static final int COUNT = 9;
    private EventeeRepo repo;

    private SessionUtil sessionUtil;

    /**
     * Set once a page has been stored; the fragment reads it on resume to decide whether to start
     * the first load.
     */
    boolean initLoad = false;
    boolean isLoading = false;

    /**
     * hasMaxId false means the next request is for the first page; maxId holds the id of the last
     * stored post, which the next request starts from.
     */
    private boolean hasMaxId = false;
    private String maxId = "";
    private boolean moreFeeds = true;
    private boolean refreshPending = false;

    @Inject
    InstagramViewModel(EventeeRepo repo, SessionUtil sessionUtil) {

        this.repo = repo;
        this.sessionUtil = sessionUtil;

    }

    @Override
    public void loadData(boolean scrollToStart) {

        // When offline no request is made: the footer switches to the no-more label and a network
        // error is shown.
        if (NetworkUtils.isDeviceOnline()) {

            // Further calls during a load are ignored, which absorbs the repeated end-of-list
            // triggers from scrolling.
            if (!isLoading) {

                isLoading = true;

                subscribe(

                        Observable.fromCallable(() -> {

                            // A null cursor after an earlier page leaves nothing to continue from,
                            // so the end is reported without a request.
                            if (hasMaxId && maxId == null) {

                                moreFeeds = false;
                                return 1;

                            }

                            final OkHttpClient client = new OkHttpClient.Builder()
                                    .addInterceptor(new HttpLoggingInterceptor())
                                    .build();

                            final List<Map<String, Object>> response = new ArrayList<>();
                            List<PostInstagram> tweets = new ArrayList<>();

                            final Instagram instagram = new Instagram(client);
                            try {

                                // Only the first configured hashtag is queried, and an empty maxId
                                // asks for the first page; res.first holds the list of media maps.
                                final Pair res = instagram.getPagedMediasByTag(repo.getEventInfo().getIns_hashtags().get(0), maxId);

                                List<Map<String, Object>> resMedias = (List<Map<String, Object>>) res.first;

                                // On later pages a single result is only the repeated last post,
                                // so it counts as the end just like an empty page.
                                if (resMedias.size() == 0 || (hasMaxId && resMedias.size() == 1)) {
                                    moreFeeds = false;
                                    return 1;
                                }

                                // For example, a page of 12 media is cut to items 0 to 8.
                                if (resMedias.size() > COUNT) {

                                    resMedias = ((List<Map<String, Object>>) res.first).subList(0, COUNT);

                                }

                                // on later pages the first item repeats the last one already stored
                                boolean skip = hasMaxId;

                                Logcat.d(resMedias.size());

                                // Each post's owner is looked up with one more request by
                                // shortcode; if that lookup fails, only that post is left out.
                                for (Map<String, Object> post : resMedias) {

                                    if (!skip) {
                                        try {

                                            Account ac = instagram.getMediaByCode(((Map<String, Object>) post.get("node")).get("shortcode").toString()).owner;

                                            tweets.add(PostInstagram.createInstagramPost(post, ac.username, ac.profilePicUrl));

                                        } catch (Exception e) {

                                            e.printStackTrace();

                                        }
                                    } else {

                                        skip = false;

                                    }

                                }

                                // The first page replaces every stored post, and later pages are
                                // added to them; deleting only after the fetch means a failed
                                // first request keeps the old posts.
                                if (!hasMaxId) repo.delete(PostInstagram.class);

                                Logcat.d(tweets.size());

                                repo.createOrUpdateList(tweets);

                                hasMaxId = true;

                                maxId = tweets.get(tweets.size() - 1).getInstagramId();

                                initLoad = true;

                            } catch (IOException e) {

                                Logcat.d("error");
                                e.printStackTrace();

                                return 2;

                            } catch (Exception e) {

                                Logcat.d("error");
                                e.printStackTrace();

                                return 2;

                            }

                            return 1;

                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> {

                                    // When no View is attached the result still updates the
                                    // fields, and isLoading is still cleared below.
                                    if (getView() != null) {

                                        if (integer == 1) {

                                            getView().setMoreFeeds(moreFeeds);
                                            getView().setRefreshing(false);
                                            getView().showContent();
                                            if (scrollToStart) getView().scrollToStart();

                                        } else {

                                            getView().showError(ResourceUtil.getString(R.string.global_error_unknown));
                                            getView().setRefreshing(false);
                                            getView().showContent();

                                        }

                                    }

                                    // isLoading is cleared before a waiting refresh runs, so the
                                    // loadData call inside onRefresh is not dropped.
                                    isLoading = false;
                                    if (refreshPending && getView() != null) {
                                        refreshPending = false;
                                        onRefresh();
                                    }

                                }, e -> {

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

                                })
                );

            }

        } else {
            getView().showContent();
            getView().setMoreFeeds(false);
            getView().setRefreshing(false);
            getView().showError(ResourceUtil.getString(R.string.global_error_network));
        }

    }

    @Override
    public void onRefresh() {

        // The footer goes back to the progress state right away, even when the refresh itself must
        // wait.
        getView().setLoadMore(false);
        getView().setMoreFeeds(true);

        // During a load the reset is put off, because changing maxId now would clash with the page
        // still being stored.
        if (isLoading) {
            refreshPending = true;
            return;
        }

        // Resetting the paging state makes the next load a first page, which deletes the stored
        // posts and scrolls to the top.
        moreFeeds = true;
        maxId = "";
        hasMaxId = false;
        loadData(true);

    }

    @Override
    public void onEndReached() {

        loadData(false);

    }

    @Override
    public OrderedRealmCollection<PostInstagram> getNews() {
        // Newest posts come first by createdAt; the adapter observes these live results.
        return repo.getAllResult(PostInstagram.class).sort("createdAt", Sort.DESCENDING);
    }

    @Override
    public boolean isInitLoaded() {
        return initLoad;
    }

    @Override
    public boolean isStatic() {

        return sessionUtil.isBusiness();

    }

}
