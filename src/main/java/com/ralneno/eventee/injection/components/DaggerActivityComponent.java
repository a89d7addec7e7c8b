/*
 * Wires the activity-level object graph with Dagger. A Builder collects an ActivityModule and an
 * AppComponent, and build() passes both to the private constructor, whose initialize() links every
 * provider and members injector exactly once. App-wide objects such as the context, API, repo,
 * session, resources, data sync, update manager and Realm come from the AppComponent through small
 * adapter providers that ask it again on every get(). The fragment manager, the navigator and each
 * view model are memoized, so each exists once per component instance. Each inject method then
 * fills one activity's fields with its view model and a Realm, plus the update manager for the
 * main and lecture screens.
 */
package com.ralneno.eventee.injection.components;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.modules.ActivityModule;
import com.ralneno.eventee.injection.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.ralneno.eventee.injection.modules.ActivityModule_ProvideNavigatorFactory;
import com.ralneno.eventee.ui.about.AboutDetailActivity;
import com.ralneno.eventee.ui.about.AboutDetailActivity_MembersInjector;
import com.ralneno.eventee.ui.about.AboutDetailMvvm;
import com.ralneno.eventee.ui.about.AboutDetailViewModel;
import com.ralneno.eventee.ui.about.AboutDetailViewModel_Factory;
import com.ralneno.eventee.ui.about.AboutDetailViewModel_MembersInjector;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.chat.ChatActivity;
import com.ralneno.eventee.ui.chat.ChatActivity_MembersInjector;
import com.ralneno.eventee.ui.chat.ChatMvvm;
import com.ralneno.eventee.ui.chat.ChatViewModel;
import com.ralneno.eventee.ui.chat.ChatViewModel_Factory;
import com.ralneno.eventee.ui.chat.ChatViewModel_MembersInjector;
import com.ralneno.eventee.ui.event.EventSelectActivity;
import com.ralneno.eventee.ui.event.EventSelectActivity_MembersInjector;
import com.ralneno.eventee.ui.event.EventSelectMvvm;
import com.ralneno.eventee.ui.event.EventSelectViewModel;
import com.ralneno.eventee.ui.event.EventSelectViewModel_Factory;
import com.ralneno.eventee.ui.event.EventSelectViewModel_MembersInjector;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.lecture.LectureActivity_MembersInjector;
import com.ralneno.eventee.ui.lecture.LectureMvvm;
import com.ralneno.eventee.ui.lecture.LectureViewModel;
import com.ralneno.eventee.ui.lecture.LectureViewModel_Factory;
import com.ralneno.eventee.ui.lecture.LectureViewModel_MembersInjector;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.login.LoginActivity_MembersInjector;
import com.ralneno.eventee.ui.login.LoginMvvm;
import com.ralneno.eventee.ui.login.LoginViewModel;
import com.ralneno.eventee.ui.login.LoginViewModel_Factory;
import com.ralneno.eventee.ui.login.LoginViewModel_MembersInjector;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.main.MainActivity_MembersInjector;
import com.ralneno.eventee.ui.main.MainMvvm;
import com.ralneno.eventee.ui.main.MainViewModel;
import com.ralneno.eventee.ui.main.MainViewModel_Factory;
import com.ralneno.eventee.ui.main.MainViewModel_MembersInjector;
import com.ralneno.eventee.ui.pause.PauseActivity;
import com.ralneno.eventee.ui.pause.PauseActivity_MembersInjector;
import com.ralneno.eventee.ui.pause.PauseMvvm;
import com.ralneno.eventee.ui.pause.PauseViewModel;
import com.ralneno.eventee.ui.pause.PauseViewModel_Factory;
import com.ralneno.eventee.ui.pause.PauseViewModel_MembersInjector;
import com.ralneno.eventee.ui.pin.PinActivity;
import com.ralneno.eventee.ui.pin.PinActivity_MembersInjector;
import com.ralneno.eventee.ui.pin.PinMvvm;
import com.ralneno.eventee.ui.pin.PinViewModel;
import com.ralneno.eventee.ui.pin.PinViewModel_Factory;
import com.ralneno.eventee.ui.pin.PinViewModel_MembersInjector;
import com.ralneno.eventee.ui.profile.detail.ProfileActivity;
import com.ralneno.eventee.ui.profile.detail.ProfileActivity_MembersInjector;
import com.ralneno.eventee.ui.profile.detail.ProfileMvvm;
import com.ralneno.eventee.ui.profile.detail.ProfileViewModel;
import com.ralneno.eventee.ui.profile.detail.ProfileViewModel_Factory;
import com.ralneno.eventee.ui.profile.detail.ProfileViewModel_MembersInjector;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity_MembersInjector;
import com.ralneno.eventee.ui.profile.edit.ProfileEditMvvm;
import com.ralneno.eventee.ui.profile.edit.ProfileEditViewModel;
import com.ralneno.eventee.ui.profile.edit.ProfileEditViewModel_Factory;
import com.ralneno.eventee.ui.profile.edit.ProfileEditViewModel_MembersInjector;
import com.ralneno.eventee.ui.questions.LiveQuestionsActivity;
import com.ralneno.eventee.ui.questions.LiveQuestionsActivity_MembersInjector;
import com.ralneno.eventee.ui.questions.LiveQuestionsMvvm;
import com.ralneno.eventee.ui.questions.LiveQuestionsViewModel;
import com.ralneno.eventee.ui.questions.LiveQuestionsViewModel_Factory;
import com.ralneno.eventee.ui.questions.LiveQuestionsViewModel_MembersInjector;
import com.ralneno.eventee.ui.rating.RatingActivity;
import com.ralneno.eventee.ui.rating.RatingActivity_MembersInjector;
import com.ralneno.eventee.ui.rating.RatingMvvm;
import com.ralneno.eventee.ui.rating.RatingViewModel;
import com.ralneno.eventee.ui.rating.RatingViewModel_Factory;
import com.ralneno.eventee.ui.rating.RatingViewModel_MembersInjector;
import com.ralneno.eventee.ui.speaker.PersonActivity;
import com.ralneno.eventee.ui.speaker.PersonActivity_MembersInjector;
import com.ralneno.eventee.ui.speaker.PersonMvvm;
import com.ralneno.eventee.ui.speaker.PersonViewModel;
import com.ralneno.eventee.ui.speaker.PersonViewModel_Factory;
import com.ralneno.eventee.ui.speaker.PersonViewModel_MembersInjector;
import com.ralneno.eventee.util.DataSyncUtil;
import com.ralneno.eventee.util.UpdateManager;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Because the view model providers are memoized, injecting two activities of the same type through
 * one instance hands both the same view model object; a fresh instance from the Builder is needed
 * for fresh view models.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoized by DoubleCheck and read only through fragmentManager(); none of the injectors built
   * in initialize() takes it.
   */
  private Provider<FragmentManager> provideFragmentManagerProvider;

  /**
   * Memoized, so the single Navigator it yields is shared by all thirteen view model members
   * injectors built in initialize().
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Sets only the navigator on a LoginViewModel; its other collaborators reach it through the
   * factory's constructor arguments.
   */
  private MembersInjector<LoginViewModel> loginViewModelMembersInjector;

  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Same object as loginViewModelProvider, retyped to the LoginMvvm.ViewModel interface so the
   * activity injector receives the cached instance rather than a second one; the other
   * bind...Provider fields follow the same pattern.
   */
  private Provider<LoginMvvm.ViewModel> bindLoginViewModelProvider;

  /**
   * Not cached in this class: each get() asks the AppComponent again, once per activity injection.
   */
  private Provider<Realm> realmProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<PinViewModel> pinViewModelMembersInjector;

  private Provider<PinViewModel> pinViewModelProvider;

  private Provider<PinMvvm.ViewModel> bindPinViewModelProvider;

  private MembersInjector<PinActivity> pinActivityMembersInjector;

  private MembersInjector<EventSelectViewModel> eventSelectViewModelMembersInjector;

  private Provider<EventSelectViewModel> eventSelectViewModelProvider;

  private Provider<EventSelectMvvm.ViewModel> bindConfSelectViewModelProvider;

  private MembersInjector<EventSelectActivity> eventSelectActivityMembersInjector;

  private MembersInjector<MainViewModel> mainViewModelMembersInjector;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<MainMvvm.ViewModel> bindMainViewModelProvider;

  /**
   * Consumed only by the MainActivity and LectureActivity injectors.
   */
  private Provider<UpdateManager> updateManagerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<LectureViewModel> lectureViewModelMembersInjector;

  private Provider<LectureViewModel> lectureViewModelProvider;

  /**
   * Holds the memoized LectureViewModel under the LectureMvvm.ViewModel type.
   */
  private Provider<LectureMvvm.ViewModel> bindDetailViewModelProvider;

  private MembersInjector<LectureActivity> lectureActivityMembersInjector;

  private MembersInjector<PauseViewModel> pauseViewModelMembersInjector;

  private Provider<PauseViewModel> pauseViewModelProvider;

  private Provider<PauseMvvm.ViewModel> bindPauseViewModelProvider;

  private MembersInjector<PauseActivity> pauseActivityMembersInjector;

  private MembersInjector<PersonViewModel> personViewModelMembersInjector;

  private Provider<PersonViewModel> personViewModelProvider;

  private Provider<PersonMvvm.ViewModel> bindSpeakerViewModelProvider;

  private MembersInjector<PersonActivity> personActivityMembersInjector;

  private MembersInjector<RatingViewModel> ratingViewModelMembersInjector;

  private Provider<RatingViewModel> ratingViewModelProvider;

  private Provider<RatingMvvm.ViewModel> bindReviewViewModelProvider;

  private MembersInjector<RatingActivity> ratingActivityMembersInjector;

  private MembersInjector<LiveQuestionsViewModel> liveQuestionsViewModelMembersInjector;

  private Provider<LiveQuestionsViewModel> liveQuestionsViewModelProvider;

  private Provider<LiveQuestionsMvvm.ViewModel> bindDiscussionViewModelProvider;

  private MembersInjector<LiveQuestionsActivity> liveQuestionsActivityMembersInjector;

  private MembersInjector<ChatViewModel> chatViewModelMembersInjector;

  private Provider<ChatViewModel> chatViewModelProvider;

  private Provider<ChatMvvm.ViewModel> bindChatViewModelProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private MembersInjector<AboutDetailViewModel> aboutDetailViewModelMembersInjector;

  private Provider<AboutDetailViewModel> aboutDetailViewModelProvider;

  private Provider<AboutDetailMvvm.ViewModel> bindAboutDetailViewModelProvider;

  private MembersInjector<AboutDetailActivity> aboutDetailActivityMembersInjector;

  private MembersInjector<ProfileViewModel> profileViewModelMembersInjector;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<ProfileMvvm.ViewModel> bindProfileViewModelProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<ProfileEditViewModel> profileEditViewModelMembersInjector;

  private Provider<ProfileEditViewModel> profileEditViewModelProvider;

  private Provider<ProfileEditMvvm.ViewModel> bindProfileEditViewModelProvider;

  private MembersInjector<ProfileEditActivity> profileEditActivityMembersInjector;

  /**
   * This field and the five below are adapters over the AppComponent, created once in initialize()
   * and shared by every factory and injector that lists them.
   */
  private Provider<Context> contextProvider;

  private Provider<EventeeApi> myApiProvider;

  private Provider<EventeeRepo> myRepoProvider;

  private Provider<SessionUtil> authUtilProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<DataSyncUtil> dataSynUtilProvider;

  /**
   * Reached only from Builder.build(), which has already verified that both the module and the app
   * component are set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory or injector captures the field values current at its creation, so every provider
   * must be assigned above its first use. For example, contextProvider through resourcesProvider
   * are set before loginViewModelProvider, and realmProvider before loginActivityMembersInjector;
   * moving a line below its consumer would hand that consumer a still-null field.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() calls the module's factory, and every later
    // get() returns that same FragmentManager.
    this.provideFragmentManagerProvider =
        DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));

    // The navigator is created on the first get() from whichever view model is built first, and is
    // then reused by all of them.
    this.provideNavigatorProvider =
        DoubleCheck.provider(ActivityModule_ProvideNavigatorFactory.create(builder.activityModule));

    this.loginViewModelMembersInjector = LoginViewModel_MembersInjector.create(provideNavigatorProvider);

    // The AppComponent is read lazily: these adapters only store it, and nothing is fetched from
    // it until a view model or activity is first built.
    this.contextProvider = new ContextProvider(builder.appComponent);

    this.myApiProvider = new EventeeApiProvider(builder.appComponent);

    this.myRepoProvider = new EventeeRepoProvider(builder.appComponent);

    this.authUtilProvider = new AuthUtilProvider(builder.appComponent);

    this.resourcesProvider = new ResourcesProvider(builder.appComponent);

    // The factory gets the members injector plus the constructor dependencies in its positional
    // order, and builds the LoginViewModel so the navigator can be set on that instance.
    // DoubleCheck then keeps the result for later calls.
    this.loginViewModelProvider =
        DoubleCheck.provider(LoginViewModel_Factory.create(
            loginViewModelMembersInjector,
            contextProvider,
            myApiProvider,
            myRepoProvider,
            authUtilProvider,
            resourcesProvider));

    // Two-step cast through the raw Provider type. Generics are erased, so no runtime check
    // occurs, and the retyped provider still returns the cached LoginViewModel.
    this.bindLoginViewModelProvider = (Provider<LoginMvvm.ViewModel>) (Provider) loginViewModelProvider;

    // Assigned here because its first consumer is the login activity injector just below.
    this.realmProvider = new RealmProvider(builder.appComponent);

    // The activity receives its view model through the interface-typed provider, so it shares the
    // memoized instance, and it receives a Realm fetched anew from the AppComponent.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(bindLoginViewModelProvider, realmProvider);

    // Unlike Login, Pin receives the navigator, API, repo and session all through members
    // injection, so these are set on the object only after its constructor has run.
    this.pinViewModelMembersInjector =
        PinViewModel_MembersInjector.create(
            provideNavigatorProvider,
            myApiProvider,
            myRepoProvider,
            authUtilProvider);

    // The factory takes nothing but the injector, since every dependency of PinViewModel goes
    // through member injection.
    this.pinViewModelProvider = DoubleCheck.provider(PinViewModel_Factory.create(pinViewModelMembersInjector));

    this.bindPinViewModelProvider = (Provider<PinMvvm.ViewModel>) (Provider) pinViewModelProvider;

    this.pinActivityMembersInjector =
        PinActivity_MembersInjector.create(bindPinViewModelProvider, realmProvider);

    // Same all-members shape as Pin: navigator, API, repo and session are set after construction.
    this.eventSelectViewModelMembersInjector =
        EventSelectViewModel_MembersInjector.create(
            provideNavigatorProvider,
            myApiProvider,
            myRepoProvider,
            authUtilProvider);

    this.eventSelectViewModelProvider =
        DoubleCheck.provider(EventSelectViewModel_Factory.create(eventSelectViewModelMembersInjector));

    // Holds the memoized EventSelectViewModel under the EventSelectMvvm.ViewModel type.
    this.bindConfSelectViewModelProvider = (Provider<EventSelectMvvm.ViewModel>) (Provider) eventSelectViewModelProvider;

    this.eventSelectActivityMembersInjector =
        EventSelectActivity_MembersInjector.create(
            bindConfSelectViewModelProvider,
            realmProvider);

    // Assigned here because its first consumer is the main view model injector below.
    this.dataSynUtilProvider = new DataSyncUtilProvider(builder.appComponent);

    // Main takes the navigator and data sync by members injection, while session, repo and API go
    // through its constructor.
    this.mainViewModelMembersInjector =
        MainViewModel_MembersInjector.create(
            provideNavigatorProvider,
            dataSynUtilProvider);

    // Arguments are positional, so their order must match MainViewModel_Factory.create: session,
    // repo, then API.
    this.mainViewModelProvider =
        DoubleCheck.provider(MainViewModel_Factory.create(
            mainViewModelMembersInjector,
            authUtilProvider,
            myRepoProvider,
            myApiProvider));

    this.bindMainViewModelProvider = (Provider<MainMvvm.ViewModel>) (Provider) mainViewModelProvider;

    // Assigned just before its first consumer, the main activity injector.
    this.updateManagerProvider = new UpdateManagerProvider(builder.appComponent);

    // MainActivity is one of only two activities that also receive the update manager.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            bindMainViewModelProvider,
            realmProvider,
            updateManagerProvider);

    // Only the navigator is injected as a member; the rest are constructor arguments of the
    // factory below.
    this.lectureViewModelMembersInjector =
        LectureViewModel_MembersInjector.create(provideNavigatorProvider);

    // Same session, repo, API argument order as the main factory.
    this.lectureViewModelProvider =
        DoubleCheck.provider(LectureViewModel_Factory.create(
            lectureViewModelMembersInjector,
            authUtilProvider,
            myRepoProvider,
            myApiProvider));

    this.bindDetailViewModelProvider = (Provider<LectureMvvm.ViewModel>) (Provider) lectureViewModelProvider;

    // Mirrors the main activity: view model, Realm and update manager.
    this.lectureActivityMembersInjector =
        LectureActivity_MembersInjector.create(
            bindDetailViewModelProvider,
            realmProvider,
            updateManagerProvider);

    // Pause follows the lecture layout: navigator as a member, and session, repo and API through
    // the constructor.
    this.pauseViewModelMembersInjector =
        PauseViewModel_MembersInjector.create(provideNavigatorProvider);

    this.pauseViewModelProvider =
        DoubleCheck.provider(PauseViewModel_Factory.create(
            pauseViewModelMembersInjector,
            authUtilProvider,
            myRepoProvider,
            myApiProvider));

    this.bindPauseViewModelProvider = (Provider<PauseMvvm.ViewModel>) (Provider) pauseViewModelProvider;

    this.pauseActivityMembersInjector =
        PauseActivity_MembersInjector.create(bindPauseViewModelProvider, realmProvider);

    // Person uses the same six-argument factory shape as Login: context, API, repo, session and
    // resources go to the constructor.
    this.personViewModelMembersInjector =
        PersonViewModel_MembersInjector.create(provideNavigatorProvider);

    this.personViewModelProvider =
        DoubleCheck.provider(PersonViewModel_Factory.create(
            personViewModelMembersInjector,
            contextProvider,
            myApiProvider,
            myRepoProvider,
            authUtilProvider,
            resourcesProvider));

    // Holds the memoized PersonViewModel under the PersonMvvm.ViewModel type.
    this.bindSpeakerViewModelProvider = (Provider<PersonMvvm.ViewModel>) (Provider) personViewModelProvider;

    this.personActivityMembersInjector =
        PersonActivity_MembersInjector.create(bindSpeakerViewModelProvider, realmProvider);

    // Rating gets the navigator and repo by members injection, and its factory below takes only
    // this injector.
    this.ratingViewModelMembersInjector =
        RatingViewModel_MembersInjector.create(
            provideNavigatorProvider,
            myRepoProvider);

    this.ratingViewModelProvider = DoubleCheck.provider(RatingViewModel_Factory.create(ratingViewModelMembersInjector));

    // Holds the memoized RatingViewModel under the RatingMvvm.ViewModel type.
    this.bindReviewViewModelProvider = (Provider<RatingMvvm.ViewModel>) (Provider) ratingViewModelProvider;

    this.ratingActivityMembersInjector =
        RatingActivity_MembersInjector.create(bindReviewViewModelProvider, realmProvider);

    this.liveQuestionsViewModelMembersInjector =
        LiveQuestionsViewModel_MembersInjector.create(provideNavigatorProvider);

    // This factory orders its arguments repo, API, session, which differs from the main and
    // lecture factories; because the arguments are positional, they must follow each factory's own
    // create signature.
    this.liveQuestionsViewModelProvider =
        DoubleCheck.provider(LiveQuestionsViewModel_Factory.create(
            liveQuestionsViewModelMembersInjector,
            myRepoProvider,
            myApiProvider,
            authUtilProvider));

    // Holds the memoized LiveQuestionsViewModel under the LiveQuestionsMvvm.ViewModel type.
    this.bindDiscussionViewModelProvider = (Provider<LiveQuestionsMvvm.ViewModel>) (Provider) liveQuestionsViewModelProvider;

    this.liveQuestionsActivityMembersInjector =
        LiveQuestionsActivity_MembersInjector.create(
            bindDiscussionViewModelProvider,
            realmProvider);

    this.chatViewModelMembersInjector =
        ChatViewModel_MembersInjector.create(provideNavigatorProvider);

    // Same repo, API, session order as the live questions factory.
    this.chatViewModelProvider =
        DoubleCheck.provider(ChatViewModel_Factory.create(
            chatViewModelMembersInjector,
            myRepoProvider,
            myApiProvider,
            authUtilProvider));

    this.bindChatViewModelProvider = (Provider<ChatMvvm.ViewModel>) (Provider) chatViewModelProvider;

    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(bindChatViewModelProvider, realmProvider);

    // Same members-only shape as Rating: navigator and repo are set after construction.
    this.aboutDetailViewModelMembersInjector =
        AboutDetailViewModel_MembersInjector.create(
            provideNavigatorProvider,
            myRepoProvider);

    this.aboutDetailViewModelProvider =
        DoubleCheck.provider(AboutDetailViewModel_Factory.create(aboutDetailViewModelMembersInjector));

    this.bindAboutDetailViewModelProvider = (Provider<AboutDetailMvvm.ViewModel>) (Provider) aboutDetailViewModelProvider;

    this.aboutDetailActivityMembersInjector =
        AboutDetailActivity_MembersInjector.create(
            bindAboutDetailViewModelProvider,
            realmProvider);

    this.profileViewModelMembersInjector =
        ProfileViewModel_MembersInjector.create(provideNavigatorProvider);

    // Same six-argument shape as the login and person factories.
    this.profileViewModelProvider =
        DoubleCheck.provider(ProfileViewModel_Factory.create(
            profileViewModelMembersInjector,
            contextProvider,
            myApiProvider,
            myRepoProvider,
            authUtilProvider,
            resourcesProvider));

    this.bindProfileViewModelProvider = (Provider<ProfileMvvm.ViewModel>) (Provider) profileViewModelProvider;

    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(bindProfileViewModelProvider, realmProvider);

    this.profileEditViewModelMembersInjector =
        ProfileEditViewModel_MembersInjector.create(provideNavigatorProvider);

    // Profile editing gets its own memoized instance, separate from the profile view model,
    // although both take the same dependencies.
    this.profileEditViewModelProvider =
        DoubleCheck.provider(ProfileEditViewModel_Factory.create(
            profileEditViewModelMembersInjector,
            contextProvider,
            myApiProvider,
            myRepoProvider,
            authUtilProvider,
            resourcesProvider));

    this.bindProfileEditViewModelProvider = (Provider<ProfileEditMvvm.ViewModel>) (Provider) profileEditViewModelProvider;

    this.profileEditActivityMembersInjector =
        ProfileEditActivity_MembersInjector.create(
            bindProfileEditViewModelProvider,
            realmProvider);
  }

  /**
   * The first call runs the module's factory; every later call on this component returns the same
   * FragmentManager.
   */
  @Override
  public FragmentManager fragmentManager() {
    return provideFragmentManagerProvider.get();
  }

  /**
   * Sets the activity's injected members from the providers. The first inject of a given activity
   * type triggers creation of its memoized view model, and each inject fetches a Realm from the
   * AppComponent.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(PinActivity pinActivity) {
    pinActivityMembersInjector.injectMembers(pinActivity);
  }

  @Override
  public void inject(EventSelectActivity eventSelectActivity) {
    eventSelectActivityMembersInjector.injectMembers(eventSelectActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LectureActivity lectureActivity) {
    lectureActivityMembersInjector.injectMembers(lectureActivity);
  }

  @Override
  public void inject(PauseActivity pauseActivity) {
    pauseActivityMembersInjector.injectMembers(pauseActivity);
  }

  @Override
  public void inject(PersonActivity personActivity) {
    personActivityMembersInjector.injectMembers(personActivity);
  }

  @Override
  public void inject(RatingActivity ratingActivity) {
    ratingActivityMembersInjector.injectMembers(ratingActivity);
  }

  @Override
  public void inject(LiveQuestionsActivity liveQuestionsActivity) {
    liveQuestionsActivityMembersInjector.injectMembers(liveQuestionsActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(AboutDetailActivity aboutDetailActivity) {
    aboutDetailActivityMembersInjector.injectMembers(aboutDetailActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(ProfileEditActivity profileEditActivity) {
    profileEditActivityMembersInjector.injectMembers(profileEditActivity);
  }

  /**
   * The only way to obtain a component: both setters must be called before build(), and each
   * rejects null.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    /**
     * Private so that instances come only from builder().
     */
    private Builder() {
    }

    /**
     * The checks run in order, so if both inputs are missing the message names ActivityModule. For
     * example, builder().appComponent(c).build() throws an IllegalStateException whose message
     * starts with ActivityModule's canonical name.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws a NullPointerException right away on null, so build()
      // only ever sees null for a setter that was never called. A second call replaces the earlier
      // value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as activityModule; the AppComponent is kept and read later by the adapter
      // providers.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider; nothing is cached, so each get() delegates
   * again. All eight adapters below share this shape.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Delegates to the AppComponent on every call, so whatever scoping that component applies
      // decides whether the same Context comes back.
      Context provided = appComponent.context();
      // A null from the AppComponent fails here, at get() time, which is usually the first view
      // model creation and not build().
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class EventeeApiProvider implements Provider<EventeeApi> {
    private final AppComponent appComponent;

    EventeeApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventeeApi get() {
      // Fetched anew on every get(); a null is rejected below with the same message as the other
      // adapters.
      EventeeApi provided = appComponent.myApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class EventeeRepoProvider implements Provider<EventeeRepo> {
    private final AppComponent appComponent;

    EventeeRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventeeRepo get() {
      // The repo is read by nearly every view model and by several members injectors, so this
      // accessor may be called many times per component.
      EventeeRepo provided = appComponent.myRepo();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AuthUtilProvider implements Provider<SessionUtil> {
    private final AppComponent appComponent;

    AuthUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionUtil get() {
      // The accessor is named authUtil but yields a SessionUtil; a null return throws a
      // NullPointerException below.
      SessionUtil provided = appComponent.authUtil();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      // Resources are needed only by the login, person, profile and profile edit factories.
      Resources provided = appComponent.resources();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class DataSyncUtilProvider implements Provider<DataSyncUtil> {
    private final AppComponent appComponent;

    DataSyncUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataSyncUtil get() {
      // Needed only by the main view model members injector; a null return throws below.
      DataSyncUtil provided = appComponent.dataSynUtil();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class UpdateManagerProvider implements Provider<UpdateManager> {
    private final AppComponent appComponent;

    UpdateManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpdateManager get() {
      // Called once for each MainActivity or LectureActivity injection, since this provider is not
      // memoized.
      UpdateManager provided = appComponent.updateManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Because this adapter is not memoized, every activity injection calls appComponent.realm()
   * again rather than sharing one captured Realm in this class.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      // A null Realm throws at injection time, before the activity's fields are set from this
      // provider.
      Realm provided = appComponent.realm();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
