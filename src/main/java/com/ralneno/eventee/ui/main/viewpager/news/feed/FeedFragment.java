/*
 * Shows the view model's live feeds in a recycler list. The view model drives the View callbacks:
 * they swap the content and loading variants, stop the pull-down spinner, tell the adapter whether
 * another page exists and show errors in a snackbar. Pages load from onResume until a first load
 * succeeds, and on reaching the bottom while more pages exist. update, called on a data sync, only
 * reveals the content.
 */
package com.ralneno.eventee.ui.main.viewpager.news.feed;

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
import com.ralneno.eventee.databinding.FragmentFeedBinding;
import com.ralneno.eventee.ui.base.fragment.UpdateableFragment;
import com.ralneno.eventee.util.ResourceUtil;

/**
 * The news feed tab: the stored feeds, newest first, refreshed by pulling down and paged by
 * scrolling to the bottom. A data sync of the main screen updates it.
 */
public class FeedFragment extends UpdateableFragment<FragmentFeedBinding, FeedMvvm.ViewModel> implements FeedMvvm.View {
    FeedAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel has to be set here, before onViewCreated reads it.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_feed, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model doubles as the adapter's listener through a cast, so it must implement
        // FeedAdapter.FeedListener, as FeedViewModel does.
        adapter = new FeedAdapter(viewModel.getFeeds(), (FeedAdapter.FeedListener) viewModel);
        // The trailing row makes the count 1 when there is no feed.
        binding.recyclerView.setEmptyCount(1);
        binding.recyclerView.setEmptyView(binding.emptyLayout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on each scroll state change; while a load is running loadData returns at
                // once, so repeated events at the bottom start only one request.
                if (!recyclerView.canScrollVertically(1) && adapter.moreFeeds) {
                    viewModel.loadData();
                }
            }
        });
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);
        // A count above 1 means stored feeds beyond the trailing row, and these show at once from
        // the store even before any load.
        if (adapter.getItemCount() > 1 || viewModel.isInitLoaded()) {
            showContent();
        } else {
            showLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a successful load flips isInitLoaded, so after a failed or offline attempt each
        // resume tries again.
        if (!viewModel.isInitLoaded()) {
            viewModel.loadData();
        }
    }

    @Override
    public void update() {
        if (viewModel == null || binding == null) {
            // With no view model or binding there is nothing to show, so the fragment stops
            // listening for syncs.
            mUpdateManager.unsubscribe(this);
        } else {
            // The sync stored the feeds; the list follows the store by itself.
            showContent();
        }
    }

    @Override
    public void showContent() {
        binding.variantContent.setVisibility(View.VISIBLE);
        binding.variantLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.variantContent.setVisibility(View.GONE);
        binding.variantLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void setMoreFeeds(boolean hasMore) {
        // The adapter is built in onViewCreated; a call that arrives before that is dropped.
        if (adapter != null) {
            adapter.setMoreFeeds(hasMore);
        }
    }

    @Override
    public void showError(String error) {
        Snackbar.make(binding.getRoot(), error, Snackbar.LENGTH_LONG).show();
    }
}
