/*
 * Builds the dependency graph for the main screen's fragments. A Builder collects a FragmentModule
 * and an AppComponent, the private constructor runs initialize once to wire the providers and
 * members injectors, and each inject overload then fills in one fragment's fields. Session,
 * repository, API and update-manager objects come from the AppComponent through small adapter
 * providers that ask it again on every get. The Navigator is made from the FragmentModule and
 * cached for the life of one component instance. Every view model's members injector is handed
 * that same cached Navigator provider, and instances can only be made through builder() followed
 * by build().
 */
package com.ralneno.eventee.injection.components;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.modules.FragmentModule;
import com.ralneno.eventee.injection.modules.FragmentModule_ProvideNavigatorFactory;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesFragment;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesMvvm;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesViewModel;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.favorites.FavoritesViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuFragment;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuMvvm;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuViewModel;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.menu.MenuViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingFragment;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingMvvm;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingViewModel;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.networking.NetworkingViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerFragment;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.news.NewsContainerViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedFragment;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.news.feed.FeedViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramFragment;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.news.instagram.InstagramViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagFragment;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag.TwitterHashtagViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserFragment;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserMvvm;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserViewModel;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.news.twitterUser.TwitterUserViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramFragment;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramMvvm;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramViewModel;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.program.ProgramViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramFragment;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramFragment_MembersInjector;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramMvvm;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramViewModel;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramViewModel_Factory;
import com.ralneno.eventee.ui.main.viewpager.singlehallprogram.SingleProgramViewModel_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with one inject overload per fragment type; every field below is
 * assigned once in initialize and never reassigned afterwards.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() creates the Navigator from the FragmentModule and
   * later calls return that same instance for this component.
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * These four adapters forward to the AppComponent and keep no cache of their own, so each get()
   * calls the AppComponent method again.
   */
  private Provider<SessionUtil> authUtilProvider;

  private Provider<EventeeRepo> myRepoProvider;

  private Provider<EventeeApi> myApiProvider;

  private Provider<UpdateManager> updateManagerProvider;

  /**
   * Each fragment has four linked fields: a members injector for its view model, the factory
   * provider that builds the view model, that same provider typed as the Mvvm.ViewModel interface,
   * and the fragment's own members injector that consumes it.
   */
  private MembersInjector<ProgramViewModel> programViewModelMembersInjector;

  private Provider<ProgramViewModel> programViewModelProvider;

  private Provider<ProgramMvvm.ViewModel> bindProgramViewModelProvider;

  private MembersInjector<ProgramFragment> programFragmentMembersInjector;

  private MembersInjector<FavoritesViewModel> favoritesViewModelMembersInjector;

  private Provider<FavoritesViewModel> favoritesViewModelProvider;

  private Provider<FavoritesMvvm.ViewModel> bindFavoritesViewModelProvider;

  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

  private MembersInjector<NewsContainerViewModel> newsContainerViewModelMembersInjector;

  private Provider<NewsContainerViewModel> newsContainerViewModelProvider;

  private Provider<NewsContainerMvvm.ViewModel> bindNewsContainerViewModelProvider;

  private MembersInjector<NewsContainerFragment> newsContainerFragmentMembersInjector;

  private MembersInjector<NetworkingViewModel> networkingViewModelMembersInjector;

  private Provider<NetworkingViewModel> networkingViewModelProvider;

  private Provider<NetworkingMvvm.ViewModel> bindNetworkingViewModelProvider;

  private MembersInjector<NetworkingFragment> networkingFragmentMembersInjector;

  private MembersInjector<MenuViewModel> menuViewModelMembersInjector;

  private Provider<MenuViewModel> menuViewModelProvider;

  private Provider<MenuMvvm.ViewModel> bindMenuViewModelProvider;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private MembersInjector<FeedViewModel> feedViewModelMembersInjector;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<FeedMvvm.ViewModel> bindFeedViewModelProvider;

  private MembersInjector<FeedFragment> feedFragmentMembersInjector;

  private MembersInjector<TwitterUserViewModel> twitterUserViewModelMembersInjector;

  private Provider<TwitterUserViewModel> twitterUserViewModelProvider;

  private Provider<TwitterUserMvvm.ViewModel> bindTwitterUserViewModelProvider;

  private MembersInjector<TwitterUserFragment> twitterUserFragmentMembersInjector;

  private MembersInjector<TwitterHashtagViewModel> twitterHashtagViewModelMembersInjector;

  private Provider<TwitterHashtagViewModel> twitterHashtagViewModelProvider;

  private Provider<TwitterHashtagMvvm.ViewModel> bindTwitterHashtagViewModelProvider;

  private MembersInjector<TwitterHashtagFragment> twitterHashtagFragmentMembersInjector;

  private MembersInjector<InstagramViewModel> instagramViewModelMembersInjector;

  private Provider<InstagramViewModel> instagramViewModelProvider;

  /**
   * Holds the InstagramMvvm.ViewModel binding; in initialize it is assigned the cast of
   * instagramViewModelProvider.
   */
  private Provider<InstagramMvvm.ViewModel> bindInstagramHashtagViewModelProvider;

  private MembersInjector<InstagramFragment> instagramFragmentMembersInjector;

  private MembersInjector<SingleProgramViewModel> singleProgramViewModelMembersInjector;

  private Provider<SingleProgramViewModel> singleProgramViewModelProvider;

  private Provider<SingleProgramMvvm.ViewModel> bindSingleProgramViewModelProvider;

  private MembersInjector<SingleProgramFragment> singleProgramFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked both inputs for null
   * before initialize reads them.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with neither input set; build() fails until both setters have been
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The annotation covers the raw Provider casts below, which turn a Provider of a concrete view
   * model into a Provider of its Mvvm.ViewModel interface without a compile-time type check.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must come first: every view model members injector below captures provideNavigatorProvider,
    // and passing the field before it is assigned would hand them null.
    this.provideNavigatorProvider = DoubleCheck.provider(FragmentModule_ProvideNavigatorFactory.create(builder.fragmentModule));
    // Program's members injector gets only the Navigator; its other dependencies go to the factory
    // as constructor arguments.
    this.programViewModelMembersInjector = ProgramViewModel_MembersInjector.create(provideNavigatorProvider);
    // The AppComponent adapters are created before the first factory that needs them; their order
    // among themselves does not matter because each only stores the AppComponent.
    this.authUtilProvider = new AuthUtilProvider(builder.appComponent);
    this.myRepoProvider = new MyRepoProvider(builder.appComponent);
    this.myApiProvider = new MyApiProvider(builder.appComponent);
    // Not wrapped in DoubleCheck, so this provider is unscoped at this level; the factory is
    // handed the members injector as well as the session, repository and API providers.
    this.programViewModelProvider = ProgramViewModel_Factory.create(programViewModelMembersInjector, authUtilProvider, myRepoProvider, myApiProvider);
    // Each concrete view model provider is exposed as its Mvvm.ViewModel binding
    this.bindProgramViewModelProvider = (Provider) programViewModelProvider;
    // Assigned just before ProgramFragment's injector needs it; moving this assignment any lower
    // would give that injector a null provider.
    this.updateManagerProvider = new UpdateManagerProvider(builder.appComponent);
    // ProgramFragment receives the interface-typed provider, not the concrete one, plus the
    // UpdateManager provider.
    this.programFragmentMembersInjector = ProgramFragment_MembersInjector.create(bindProgramViewModelProvider, updateManagerProvider);
    this.favoritesViewModelMembersInjector = FavoritesViewModel_MembersInjector.create(provideNavigatorProvider);
    this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(favoritesViewModelMembersInjector, authUtilProvider, myRepoProvider, myApiProvider);
    this.bindFavoritesViewModelProvider = (Provider) favoritesViewModelProvider;
    this.favoritesFragmentMembersInjector = FavoritesFragment_MembersInjector.create(bindFavoritesViewModelProvider, updateManagerProvider);
    this.newsContainerViewModelMembersInjector = NewsContainerViewModel_MembersInjector.create(provideNavigatorProvider);
    // NewsContainer's view model is built with only the repository, unlike Program and Favorites,
    // which also take the session and API providers.
    this.newsContainerViewModelProvider = NewsContainerViewModel_Factory.create(newsContainerViewModelMembersInjector, myRepoProvider);
    this.bindNewsContainerViewModelProvider = (Provider) newsContainerViewModelProvider;
    this.newsContainerFragmentMembersInjector = NewsContainerFragment_MembersInjector.create(bindNewsContainerViewModelProvider);
    this.networkingViewModelMembersInjector = NetworkingViewModel_MembersInjector.create(provideNavigatorProvider);
    // The argument order differs from the Program factory (repository before session), which
    // matches this factory's own create signature.
    this.networkingViewModelProvider = NetworkingViewModel_Factory.create(networkingViewModelMembersInjector, myRepoProvider, authUtilProvider, myApiProvider);
    this.bindNetworkingViewModelProvider = (Provider) networkingViewModelProvider;
    this.networkingFragmentMembersInjector = NetworkingFragment_MembersInjector.create(bindNetworkingViewModelProvider, updateManagerProvider);
    // Menu is the one case where session and repository go to the members injector rather than the
    // factory, so MenuViewModel_Factory takes only the injector.
    this.menuViewModelMembersInjector = MenuViewModel_MembersInjector.create(provideNavigatorProvider, authUtilProvider, myRepoProvider);
    this.menuViewModelProvider = MenuViewModel_Factory.create(menuViewModelMembersInjector);
    this.bindMenuViewModelProvider = (Provider) menuViewModelProvider;
    this.menuFragmentMembersInjector = MenuFragment_MembersInjector.create(bindMenuViewModelProvider, updateManagerProvider);
    this.feedViewModelMembersInjector = FeedViewModel_MembersInjector.create(provideNavigatorProvider);
    this.feedViewModelProvider = FeedViewModel_Factory.create(feedViewModelMembersInjector, authUtilProvider, myRepoProvider, myApiProvider);
    this.bindFeedViewModelProvider = (Provider) feedViewModelProvider;
    this.feedFragmentMembersInjector = FeedFragment_MembersInjector.create(bindFeedViewModelProvider, updateManagerProvider);
    this.twitterUserViewModelMembersInjector = TwitterUserViewModel_MembersInjector.create(provideNavigatorProvider);
    // Both Twitter view models take only the repository, and their fragment injectors below take
    // no UpdateManager.
    this.twitterUserViewModelProvider = TwitterUserViewModel_Factory.create(twitterUserViewModelMembersInjector, myRepoProvider);
    this.bindTwitterUserViewModelProvider = (Provider) twitterUserViewModelProvider;
    this.twitterUserFragmentMembersInjector = TwitterUserFragment_MembersInjector.create(bindTwitterUserViewModelProvider);
    this.twitterHashtagViewModelMembersInjector = TwitterHashtagViewModel_MembersInjector.create(provideNavigatorProvider);
    this.twitterHashtagViewModelProvider = TwitterHashtagViewModel_Factory.create(twitterHashtagViewModelMembersInjector, myRepoProvider);
    this.bindTwitterHashtagViewModelProvider = (Provider) twitterHashtagViewModelProvider;
    this.twitterHashtagFragmentMembersInjector = TwitterHashtagFragment_MembersInjector.create(bindTwitterHashtagViewModelProvider);
    this.instagramViewModelMembersInjector = InstagramViewModel_MembersInjector.create(provideNavigatorProvider);
    // Instagram's view model gets the repository and the session but no API provider.
    this.instagramViewModelProvider = InstagramViewModel_Factory.create(instagramViewModelMembersInjector, myRepoProvider, authUtilProvider);
    this.bindInstagramHashtagViewModelProvider = (Provider) instagramViewModelProvider;
    this.instagramFragmentMembersInjector = InstagramFragment_MembersInjector.create(bindInstagramHashtagViewModelProvider);
    this.singleProgramViewModelMembersInjector = SingleProgramViewModel_MembersInjector.create(provideNavigatorProvider);
    this.singleProgramViewModelProvider = SingleProgramViewModel_Factory.create(singleProgramViewModelMembersInjector, authUtilProvider, myRepoProvider, myApiProvider);
    this.bindSingleProgramViewModelProvider = (Provider) singleProgramViewModelProvider;
    // This is the last binding; once it is set, every field read by the inject methods is
    // non-null.
    this.singleProgramFragmentMembersInjector = SingleProgramFragment_MembersInjector.create(bindSingleProgramViewModelProvider, updateManagerProvider);
  }

  /**
   * Each inject overload delegates to the fragment's members injector. That injector draws a view
   * model from its binding provider (and, for six of the ten fragments, the UpdateManager) and
   * sets the fragment's fields.
   */
  @Override
  public void inject(ProgramFragment fragment) {
    programFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    favoritesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsContainerFragment fragment) {
    // NewsContainerFragment's injector was built with only the view model provider, so no
    // UpdateManager reaches this fragment.
    newsContainerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NetworkingFragment fragment) {
    networkingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MenuFragment fragment) {
    menuFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedFragment fragment) {
    feedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TwitterUserFragment fragment) {
    // Like NewsContainer, Instagram and the two Twitter fragments, this fragment is injected with
    // a view model only.
    twitterUserFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TwitterHashtagFragment fragment) {
    twitterHashtagFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InstagramFragment fragment) {
    instagramFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleProgramFragment fragment) {
    singleProgramFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs that initialize reads. A Builder can call build more than once, and
   * each call creates a separate component with its own cached Navigator.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null, but a setter that is never called leaves its field null, so both fields
     * are checked here; the message names the missing type by its canonical class name.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null right away (Dagger's Preconditions throws NullPointerException), so build
      // only has to catch inputs that were never set.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Returns this so calls can be chained, for example
     * builder().fragmentModule(m).appComponent(c).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's authUtil() method to a Provider, so factories can depend on it like
   * any other provider.
   */
  private static class AuthUtilProvider implements Provider<SessionUtil> {
    private final AppComponent appComponent;

    AuthUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionUtil get() {
      // Called on every get(); a null from the AppComponent becomes a NullPointerException with
      // this message instead of being passed into a view model.
      return Preconditions.checkNotNull(appComponent.authUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as AuthUtilProvider, over myRepo(); it is shared by every view model
   * factory or injector that needs the repository.
   */
  private static class MyRepoProvider implements Provider<EventeeRepo> {
    private final AppComponent appComponent;

    MyRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventeeRepo get() {
      return Preconditions.checkNotNull(appComponent.myRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, over myApi(); only the Program, Favorites, Networking, Feed and
   * SingleProgram factories take it.
   */
  private static class MyApiProvider implements Provider<EventeeApi> {
    private final AppComponent appComponent;

    MyApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventeeApi get() {
      return Preconditions.checkNotNull(appComponent.myApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, over updateManager(); only fragment members injectors use it, never a view
   * model.
   */
  private static class UpdateManagerProvider implements Provider<UpdateManager> {
    private final AppComponent appComponent;

    UpdateManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpdateManager get() {
      // No caching here either: repeated get() calls return whatever updateManager() returns each
      // time, and a null result fails with the message below.
      return Preconditions.checkNotNull(appComponent.updateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
