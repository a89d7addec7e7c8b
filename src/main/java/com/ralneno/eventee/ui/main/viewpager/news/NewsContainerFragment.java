/*
 * Hosts the event's news pages in a ViewPager with an optional tab strip. After the view is
 * created, it reads EventInfo from the injected view model and builds a bit mask of the sources
 * the event has: feed, Twitter account, Twitter hashtags and Instagram hashtags. NewsPagerAdapter
 * turns that mask into one page per set bit. Tabs are wired only when there is more than one page;
 * otherwise the strip is hidden, which hasTabs reports. Selecting and unselecting tabs sets
 * visibility flags on pages that are BaseFragments.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.databinding.FragmentNewsBinding;
import com.ralneno.eventee.ui.base.BaseFragment;
import com.ralneno.eventee.ui.base.Updateable;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.util.Logcat;

public class NewsContainerFragment extends BaseFragment<FragmentNewsBinding, NewsContainerMvvm.ViewModel>
        implements NewsContainerMvvm.View, MainFragment, Updateable {

    private NewsPagerAdapter pagerAdapter;
    /**
     * Bit mask of NewsPagerAdapter.FragmentType flags, filled by OR in onViewCreated. For example,
     * feeds on plus one Twitter hashtag gives 4 | 2 = 6, which makes two pages in the order feed,
     * then hashtag.
     */
    private int configuration = 0;

    public NewsContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated, because that method reads viewModel.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return setAndBindContentView(inflater, container, R.layout.fragment_news,
                savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final EventInfo eventInfo = viewModel.getEventInfo();

        if (eventInfo.isFeeds()) {
            configuration |= NewsPagerAdapter.FragmentType.FEED;
        }
        // TextUtils.isEmpty also returns true for null, so the account bit is set only for a
        // non-empty account name.
        if (eventInfo.getTw_account() != null && !TextUtils.isEmpty(eventInfo.getTw_account())) {
            configuration |= NewsPagerAdapter.FragmentType.TWITTER_USER;
        }
        if (eventInfo.getTw_hashtags() != null && !eventInfo.getTw_hashtags().isEmpty()) {
            configuration |= NewsPagerAdapter.FragmentType.TWITTER_HASHTAG;
        }
        if (eventInfo.getIns_hashtags() != null && !eventInfo.getIns_hashtags().isEmpty()) {
            configuration |= NewsPagerAdapter.FragmentType.INSTAGRAM;
        }

        // The child fragment manager nests the pages inside this fragment. The raw account and
        // hashtag list are passed on for the tab titles.
        pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), configuration, eventInfo.getTw_account(),
                eventInfo.getTw_hashtags());
        binding.viewpager.setAdapter(pagerAdapter);
        // With zero or one page there is nothing to switch between, so the tab strip is hidden
        // instead of set up.
        if(pagerAdapter.getCount()>1) {
            binding.slidingTabs.setupWithViewPager(binding.viewpager);
            binding.slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (pagerAdapter == null) return;

                    // getItem returns the adapter's stored page instance, or null past the end, so
                    // the flag lands on the page itself; the null check covers the out-of-range
                    // case.
                    final Fragment fragment = pagerAdapter.getItem(tab.getPosition());

                    if (fragment == null) return;

                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).setIsVisible(true);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (pagerAdapter == null) return;

                    final Fragment fragment = pagerAdapter.getItem(tab.getPosition());

                    if (fragment == null) return;

                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).setIsVisible(false);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else{
            binding.slidingTabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This depends on onViewCreated having created pagerAdapter, which the fragment lifecycle
        // runs before onResume.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return EventeeApp.getRes().getString(R.string.news_title);
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_news;
    }

    @Override
    public void update() {
        // Only logs; no page is refreshed here.
        Logcat.d("updating");


    }

    /**
     * True only when the adapter had more than one page, since the strip is hidden otherwise.
     */
    public boolean hasTabs() {
        return binding.slidingTabs.getVisibility() == View.VISIBLE;
    }

    public void setNews() {
        // Page 0 is the first source present, in the order feed, Twitter user, hashtag, Instagram,
        // so it is the feed only when the event has feeds.
        binding.viewpager.setCurrentItem(0);
    }

}
