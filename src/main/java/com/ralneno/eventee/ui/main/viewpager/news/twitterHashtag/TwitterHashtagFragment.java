/*
 * Hosts the hashtag tweet list. It builds the adapter over the view model's Realm results, wires
 * the view model in as the end-reached listener, and toggles between a loading container and a
 * content container. Paging is driven from the view: reaching the bottom of the list calls
 * loadData(false), and onResume starts loadData(true) until the view model reports that its
 * initial load is done. The view model reports back through the TwitterHashtagMvvm.View methods,
 * which update the adapter footer, the swipe spinner, the scroll position and error snackbars.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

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
import com.ralneno.eventee.data.model.TweetHashtag;
import com.ralneno.eventee.databinding.FragmentTwitterHashtagBinding;
import com.ralneno.eventee.ui.base.BaseFragment;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.TwitterUtil;

public class TwitterHashtagFragment extends BaseFragment<FragmentTwitterHashtagBinding, TwitterHashtagMvvm.ViewModel>
        implements TwitterHashtagMvvm.View {
    TwitterHashtagAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModel before onCreateView and setupUI read it.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_twitter_hashtag, savedInstanceState);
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
        // Starts in the loading state; showContent below or a later view-model callback switches
        // it.
        binding.variantLoading.setVisibility(View.VISIBLE);
        binding.variantContent.setVisibility(View.GONE);

        adapter = new TwitterHashtagAdapter(viewModel.getNews());
        // The cast needs the injected view model to also implement EndReachedListener, as
        // TwitterHashtagViewModel does.
        adapter.setEndReachedListener((TwitterHashtagAdapter.EndReachedListener) viewModel);


        adapter.setTweetListener(i -> {
            try {
                TweetHashtag tweetHashtag = adapter.getItem(i);
                if (tweetHashtag != null) {
                    ((MainActivity) getActivity()).setReturnFromDetail(true);
                    String url= "https://twitter.com/" + tweetHashtag.getScreenname() + "/status/" + tweetHashtag.getTwitterId();
                    TwitterUtil.openTwitterStatus(getContext(),tweetHashtag.getTwitterId(), url);


                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        });
        binding.recyclerView.setEmptyCount(1);

        binding.recyclerView.setEmptyView(binding.emptyLayout);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A count above 1 means at least one stored tweet exists, so the loading state is skipped;
        // so it is once a load has ended, when onResume loads no more.
        if (adapter.getItemCount() > 1 || viewModel.isInitLoaded())
            showContent();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // bottom of the list reached, load the next page
                if (!recyclerView.canScrollVertically(1)) {
                    Logcat.d("END REACHED");

                    // Repeated calls while a page is in flight are dropped by the view model's
                    // isLoading guard.
                    viewModel.loadData(false);
                }

            }
        });

        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes before the first successful load trigger a fetch; loadData(true) also
        // scrolls to the top on success.
        if (!viewModel.isInitLoaded()) {
            adapter.setLoadMore(false);
            viewModel.loadData(true);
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
    public void scrollToStart() {
        binding.recyclerView.scrollToPosition(0);

    }

    @Override
    public void setMoreFeeds(boolean b) {
        Logcat.d("setting more feeds " + b);
        if (adapter != null)
            adapter.setMoreFeeds(b);
        // If the list is too short to scroll, no scroll event will ever reach the bottom, so the
        // next page is requested here instead.
        if (b && !binding.recyclerView.canScrollVertically(1)) {
            Logcat.d("END REACHED");

            viewModel.loadData(false);
        }
    }

    @Override
    public void setLoadMore(boolean b) {
        if (adapter != null)
            adapter.setLoadMore(b);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only a spinner that is already showing is changed, so this call never starts one.
        if (binding.swipeContainer.isRefreshing())
            binding.swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();

    }
}
