package com.ralneno.eventee.ui.main.viewpager.news.feed;

import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

/**
 * Contract between the news feed fragment and its view model.
 */
public interface FeedMvvm {
    interface View extends MvvmView {
        void showContent();

        void showLoading();

        void setRefreshing(boolean refreshing);

        void setMoreFeeds(boolean hasMore);

        void showError(String error);
    }

    interface ViewModel extends MvvmViewModel<View> {
        /**
         * Refresh: all feeds the organiser sent replace the stored ones (the pull-to-refresh of
         * the layout's binding calls it).
         */
        void getSentFeeds();

        /**
         * Loads the next page of feeds.
         */
        void loadData();

        /**
         * The stored feeds, newest first, as a live collection.
         */
        OrderedRealmCollection<Feed> getFeeds();

        /**
         * True after the first page or a refresh has loaded.
         */
        boolean isInitLoaded();
    }
}
