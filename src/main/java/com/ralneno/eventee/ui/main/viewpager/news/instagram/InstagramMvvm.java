/*
 * Contract between the post screen and its view model: the view model calls the View methods to
 * update the screen, while the fragment and the adapter callbacks call the ViewModel methods.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

import com.ralneno.eventee.data.model.PostInstagram;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

public interface InstagramMvvm {

    interface View extends MvvmView {

        void showContent();

        void showLoading();

        void scrollToStart();

        void setMoreFeeds(boolean moreFeeds);

        void setLoadMore(boolean loadMore);

        void setRefreshing(boolean refreshing);

        void showError(String message);

    }

    interface ViewModel extends MvvmViewModel<View> {

        /**
         * The flag decides whether the list jumps back to the top after a successful load.
         */
        void loadData(boolean scrollToStart);

        void onRefresh();

        OrderedRealmCollection<PostInstagram> getNews();

        boolean isInitLoaded();

        boolean isStatic();

    }

}
