/*
 * Contract between the hashtag tweet screen and its view model: the view model drives loading,
 * paging and refresh, and it reports state back through the View calls.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

import com.ralneno.eventee.data.model.TweetHashtag;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

public interface TwitterHashtagMvvm {

    interface View extends MvvmView {

        void showContent();

        void showLoading();

        void showError(String message);

        void scrollToStart();

        void setMoreFeeds(boolean b);

        void setLoadMore(boolean b);

        void setRefreshing(boolean refreshing);
    }


    interface ViewModel extends MvvmViewModel<TwitterHashtagMvvm.View> {

        /**
         * In TwitterHashtagViewModel, true scrolls to the top once the load succeeds, and false
         * fetches the next page.
         */
        void loadData(boolean init);

        void onRefresh();

        OrderedRealmCollection<TweetHashtag> getNews();

        /**
         * Becomes true after the first successful load, and the fragment uses it to skip the
         * loading state.
         */
        boolean isInitLoaded();

        boolean isMoreFeeds();
    }

}
