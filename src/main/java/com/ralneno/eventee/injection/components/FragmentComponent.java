/*
 * Dagger component for the fragments of the main view pager. It combines what AppComponent exposes
 * with the bindings of FragmentModule and ViewModelModule. Each inject method fills the injected
 * members of one fragment type. Bindings scoped @PerFragment are shared within a single component
 * instance.
 */
package com.ralneno.eventee.injection.components;

import com.ralneno.eventee.injection.modules.FragmentModule;
import com.ralneno.eventee.injection.modules.ViewModelModule;
import com.ralneno.eventee.injection.scopes.PerFragment;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesFragment;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuFragment;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingFragment;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerFragment;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedFragment;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramFragment;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagFragment;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserFragment;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramFragment;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramFragment;

import dagger.Component;

/**
 * Because AppComponent is a dependency rather than a parent, only what it exposes through its own
 * accessor methods can be injected here.
 */
@PerFragment
@Component(
    dependencies = AppComponent.class,
    modules = {FragmentModule.class, ViewModelModule.class})
public interface FragmentComponent {

    // The overload is chosen by static type, so a fragment passed as its declared type gets only
    // that type's injected members.
    void inject(MenuFragment fragment);

    void inject(NewsContainerFragment fragment);

    void inject(TwitterUserFragment fragment);

    void inject(TwitterHashtagFragment fragment);

    void inject(InstagramFragment fragment);

    void inject(FeedFragment fragment);

    void inject(ProgramFragment fragment);

    void inject(FavoritesFragment fragment);

    void inject(SingleProgramFragment fragment);

    void inject(NetworkingFragment fragment);
}
