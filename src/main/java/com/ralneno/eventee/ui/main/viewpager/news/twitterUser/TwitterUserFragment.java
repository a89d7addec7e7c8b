/*
 * Hosts the Twitter timeline list: builds the adapter over the view model's live query, opens a
 * tweet's status when a row is tapped, and asks the view model for another page when scrolling
 * hits the bottom. The screen starts in the loading state and switches to content right away if
 * cached tweets already exist, or later when the view model calls showContent. onResume starts the
 * first load only until the view model reports a page has loaded. The View methods below are the
 * callbacks the view model uses to push results back.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.TweetUser;
import com.ralneno.eventee.databinding.FragmentTwitterUserBinding;
import com.ralneno.eventee.ui.base.BaseFragment;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.TwitterUtil;

public class TwitterUserFragment extends BaseFragment<FragmentTwitterUserBinding, TwitterUserMvvm.ViewModel> implements TwitterUserMvvm.View {
    /**
     * Null until setupUI runs, which is why setMoreFeeds and setLoadMore check it first.
     */
    TwitterUserAdapter adapter;
    String name;

    public void setUser(String name) {
        this.name = name;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the viewModel field, which setupUI needs in onViewCreated, so injection must
        // happen here, before the view is created.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_twitter_user, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.variantLoading.setVisibility(View.VISIBLE);
        binding.variantContent.setVisibility(View.GONE);
        setupUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupUI() {
        binding.variantLoading.setVisibility(View.VISIBLE);
        binding.variantContent.setVisibility(View.GONE);
        // getNews returns a live sorted query, so tweets that the view model saves later show up
        // without passing a new list.
        adapter = new TwitterUserAdapter(viewModel.getNews());
        // The cast assumes the injected view model also implements EndReachedListener, which
        // TwitterUserViewModel does; any other implementation would throw ClassCastException here.
        adapter.setEndReachedListener((TwitterUserAdapter.EndReachedListener) viewModel);
        adapter.setTweetListener(position -> {
            try {
                // An out-of-range position is caught below and only logged, so a tap on a row that
                // has just gone away does not crash the screen.
                TweetUser tweetUser = adapter.getItem(position);
                if (tweetUser != null) {
                    ((MainActivity) getActivity()).setReturnFromDetail(true);
                    // The status address is built from the screen name and tweet id and passed to
                    // TwitterUtil along with the id.
                    String url = "https://twitter.com/" + tweetUser.getScreenname() + "/status/" + tweetUser.getTwitterId();
                    TwitterUtil.openTwitterStatus(getContext(), tweetUser.getTwitterId(), url);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        });
        // Matches the adapter's footer: an empty feed still reports one item, so 1 is the count at
        // which the empty view shows.
        binding.recyclerView.setEmptyCount(1);
        binding.recyclerView.setEmptyView(binding.emptyLayout);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down; this
                // fires on every scroll state change at the bottom, and the view model's isLoading
                // check drops repeats while a page is in flight.
                if (!recyclerView.canScrollVertically(1)) {
                    Logcat.d("END REACHED");
                    viewModel.loadData(false);
                }
            }
        });
        // More than 1 means at least one cached tweet besides the footer, so the content is shown
        // now instead of waiting for the network.
        if (adapter.getItemCount() > 1) {
            showContent();
        }
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);
    }


    @Override
    public void onResume() {
        super.onResume();

        // initLoad only turns true after a successful page, so after a failed first load every
        // resume tries again.
        if (!viewModel.isInitLoaded()) {
            Logcat.d("loading data");

            adapter.setLoadMore(false);
            viewModel.loadData(true);
        }
    }


    @Override
    public void showContent() {
        Logcat.d("showing content");
        binding.variantContent.setVisibility(View.VISIBLE);
        binding.variantLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.variantContent.setVisibility(View.GONE);
        binding.variantLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToStart() {
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void setMoreFeeds(boolean moreFeeds) {
        if (adapter != null) {
            adapter.setMoreFeeds(moreFeeds);
        }
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        if (adapter != null) {
            adapter.setLoadMore(loadMore);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Forwards only while the swipe spinner is showing, so a call on an idle container has no
        // effect.
        if (binding.swipeContainer.isRefreshing()) {
            binding.swipeContainer.setRefreshing(refreshing);
        }
    }

    @Override
    public void showError(String error) {
        Logcat.d(error);
        Snackbar.make(binding.getRoot(), error, Snackbar.LENGTH_LONG).show();
    }
}
