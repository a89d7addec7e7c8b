/*
 * Defines the contract for the tweet-list screen: the view model loads and pages tweets and
 * exposes the live list, and the view provides the display toggles it calls with the results.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

import com.ralneno.eventee.data.model.TweetUser;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

public interface TwitterUserMvvm {
    interface View extends MvvmView {
        void showContent();

        void showLoading();

        void setRefreshing(boolean refreshing);

        void scrollToStart();

        void showError(String error);

        void setMoreFeeds(boolean hasMore);

        void setLoadMore(boolean loadMore);
    }

    interface ViewModel extends MvvmViewModel<View> {
        void loadData(boolean shouldScrollToStart);

        void onRefresh();

        /**
         * Returns the live collection the adapter is built on.
         */
        OrderedRealmCollection<TweetUser> getNews();

        boolean isInitLoaded();
    }
}
