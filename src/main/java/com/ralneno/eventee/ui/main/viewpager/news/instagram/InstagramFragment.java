/*
 * Hosts the post list screen: once the view exists it builds the adapter over the view model's
 * Realm query, sets an empty view and switches between a loading variant and a content variant.
 * Reaching the bottom of the list and the first resume both ask the view model to load. The view
 * model then calls the View methods here to update the footer, the refresh indicator and errors.
 * The adapter field stays null until onViewCreated, which is why setMoreFeeds and setLoadMore
 * check it.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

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
import com.ralneno.eventee.databinding.FragmentInstagramBinding;
import com.ralneno.eventee.ui.base.BaseFragment;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

public class InstagramFragment extends BaseFragment<FragmentInstagramBinding, InstagramMvvm.ViewModel>
    implements InstagramMvvm.View {

    InstagramAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection here supplies viewModel before onCreateView and setupUI use it.
        fragmentComponent().inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_instagram, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupUI();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void setupUI() {

        // The screen starts in the loading state and switches to content once stored posts exist
        // or a load finishes.
        binding.variantLoading.setVisibility(View.VISIBLE);
        binding.variantContent.setVisibility(View.GONE);

        adapter = new InstagramAdapter(viewModel.getNews());
        // The cast only works when the injected view model also implements EndReachedListener, as
        // InstagramViewModel does; any other implementation would throw ClassCastException.
        adapter.setEndReachedListener((InstagramAdapter.EndReachedListener) viewModel);
        // Post clicks are accepted but lead to no action.
        adapter.setTweetListener((position) -> {
        });

        // The adapter always holds one footer row even when there are no posts, and 1 is passed
        // here to match that row.
        binding.recyclerView.setEmptyCount(1);
        binding.recyclerView.setEmptyView(binding.emptyLayout);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A count above 1 means at least one stored post besides the footer, so cached posts are
        // shown at once without waiting for a load.
        if (adapter.getItemCount() > 1) showContent();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false at the bottom of the list, and also when the
                // list is shorter than the screen; repeated calls while a load runs are dropped by
                // the view model's isLoading check.
                if (!recyclerView.canScrollVertically(1)) {

                    Logcat.d("END REACHED");
                    viewModel.loadData(false);

                }

            }
        });

        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);

    }

    @Override
    public void onResume() {
        super.onResume();

        // initLoad only becomes true after a page is stored, so a load that failed is tried again
        // on the next resume.
        if (!viewModel.isInitLoaded()) {
            adapter.setLoadMore(false);
            viewModel.loadData(true);
        }

    }

    /**
     * View Methods
     */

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
    public void scrollToStart() {

        binding.recyclerView.scrollToPosition(0);

    }

    @Override
    public void setMoreFeeds(boolean moreFeeds) {
        if (adapter != null) adapter.setMoreFeeds(moreFeeds);
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        if (adapter != null) adapter.setLoadMore(loadMore);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only an indicator that is showing is changed, so calling this with true never starts the
        // refresh animation.
        if (binding.swipeContainer.isRefreshing()) binding.swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();

    }

}
