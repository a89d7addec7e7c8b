/*
 * Turns a bit mask of news sources into a fixed list of page fragments and matching titles, both
 * built once in the constructor. Pages always appear in the order feed, Twitter user, Twitter
 * hashtag, Instagram, whatever the bit values. The adapter hands these stored instances to
 * FragmentStatePagerAdapter through getItem, and getCount is simply the list size.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralneno.eventee.R;
import com.ralneno.eventee.injection.scopes.PerFragment;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedFragment;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramFragment;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagFragment;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserFragment;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@PerFragment
public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Parallel to fragments2load: the title at index i belongs to the page at index i, so both
     * lists must be added to together.
     */
    private List<String> titles = new ArrayList<>();

    private ArrayList<Fragment> fragments2load = new ArrayList<>();

    private int configuration = 0;

    private String twAccount;
    private List<String> twHashtag;


    /**
     * Distinct powers of two, so sources combine with | and are tested with &; for example, 4 | 8
     * = 12 means feed plus Instagram.
     */
    public static class FragmentType {
        public static final int TWITTER_USER = 1;
        public static final int TWITTER_HASHTAG = 2;
        public static final int FEED = 4;
        public static final int INSTAGRAM = 8;
    }

    public NewsPagerAdapter(FragmentManager fm, int configuration, String twAccount, List<String> twHashtag) {
        super(fm);
        this.configuration = configuration;
        this.twAccount = twAccount;
        this.twHashtag = twHashtag;

        fragments2load.clear();

        if ((configuration & FragmentType.FEED) == FragmentType.FEED) {
            fragments2load.add(new FeedFragment());
            titles.add(ResourceUtil.getString(R.string.news_feed_title));
        }
        if ((configuration & FragmentType.TWITTER_USER) == FragmentType.TWITTER_USER) {
            fragments2load.add(new TwitterUserFragment());
            titles.add(twAccount);
        }
        if ((configuration & FragmentType.TWITTER_HASHTAG) == FragmentType.TWITTER_HASHTAG) {
            fragments2load.add(new TwitterHashtagFragment());
            // Hashtags are joined with a trailing space each, so ["a", "b"] becomes "a b ". A null
            // list falls back to "Hashtag", and an empty list gives an empty title.
            String hashtag = "";
            if (twHashtag != null) {
                for (String hash : twHashtag) {
                    hashtag += hash + " ";
                }

                titles.add(hashtag);
            } else {
                titles.add("Hashtag");
            }
        }

        if ((configuration & FragmentType.INSTAGRAM) == FragmentType.INSTAGRAM) {
            fragments2load.add(new InstagramFragment());
            titles.add("Instagram");
        }
    }

    @Override
    public Fragment getItem(int position) {


        // A position past the end returns null instead of throwing, and the container's tab
        // listener checks for that null.
        if (fragments2load.size() > position) {
            return fragments2load.get(position);
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments2load.size();
    }
}
