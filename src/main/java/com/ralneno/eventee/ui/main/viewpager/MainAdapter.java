/*
 * Builds the main view pager's pages from a bit mask. Each FragmentType owns one bit, and the
 * constructor instantiates, in enum order, every type whose bit is set in the configuration. The
 * page count is the number of set bits. Titles and bottom icons are read from the fragments
 * through MainFragment, and update() passes on to every page that implements Updateable. The
 * adapter saves no page state.
 */
package com.ralneno.eventee.ui.main.viewpager;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.Updateable;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesFragment;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuFragment;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingFragment;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerFragment;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramFragment;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramFragment;

import java.util.ArrayList;

@PerActivity
public class MainAdapter extends FragmentStatePagerAdapter {

    /**
     * Each constant ties a fragment class to one bit: flag is 1 shifted left by the ordinal, so
     * Program is 1, Favorite is 4 and Menu is 32. Reordering the constants changes both the bits
     * and the page order.
     */
    public enum FragmentType {
        Program(ProgramFragment.class),
        SingleHallProgram(SingleProgramFragment.class),
        Favorite(FavoritesFragment.class),
        News(NewsContainerFragment.class),
        Networking(NetworkingFragment.class),
        Menu(MenuFragment.class);

        public final int flag;
        public final Class<? extends Fragment> fragClass;

        FragmentType(Class<? extends Fragment> fragClass) {
            this.flag = 1 << ordinal();
            this.fragClass = fragClass;
        }

    }

    private ArrayList<Fragment> frags = new ArrayList<>();
    private Integer configuration = 0;

    public MainAdapter(FragmentManager fm, Integer configuration) {
        super(fm);
        this.configuration = configuration;
        frags.clear();
        notifyDataSetChanged();
        // values() runs in declaration order, so a configuration of 5 (bits 1 and 4) gives the
        // pages Program then Favorite.
        for (FragmentType fragment : FragmentType.values()) {
            if ((fragment.flag & configuration) != 0) {
                try {
                    // Each class is built through its no-argument constructor. If that fails, the
                    // stack trace is printed and the page is left out of frags.
                    frags.add(fragment.fragClass.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        this.configuration = configuration;
    }




    @Override
    public Fragment getItem(int position) {
        if (frags.size() > position)
            return frags.get(position);
        else return null;
    }


    /**
     * Counts the set bits rather than the size of frags, so getItem returns null for any position
     * beyond the fragments actually built.
     */
    @Override
    public int getCount() {
        return Integer.bitCount(configuration);
    }

    /**
     * The position must hold a fragment that implements MainFragment; the icon id is whatever that
     * fragment's getBottomIcon returns.
     */
    public int getImageId(int position) {
        return ((MainFragment) (getItem(position))).getBottomIcon();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions at or past the count get an empty title instead of a cast on null.
        if (position < getCount())
            return ((MainFragment) (getItem(position))).getTitle();
        else return "";
    }

    public void update() {
        for (Fragment f : frags) {
            if (f instanceof Updateable)
                ((Updateable) f).update();
        }
    }

    public ArrayList<Fragment> getFrags() {
        // Returns the adapter's own list, not a copy.
        return frags;
    }

    /**
     * With null, this adapter carries no fragment states across a restore.
     */
    @Override
    public Parcelable saveState() {
        // No, we don't want to save the state
        return null;
    }


}
