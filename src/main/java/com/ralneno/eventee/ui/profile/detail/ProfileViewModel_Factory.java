/*
 * Dagger factory that builds ProfileViewModel. get takes one value from each of the five
 * constructor Providers and constructs the view model. It then runs the members injector, so the
 * navigator field is set before the instance is returned. The argument order here must match
 * ProfileViewModel's constructor, where Resources comes last. Since get constructs a new object on
 * every call, whether one instance is shared per activity depends on how the component scopes this
 * factory.
 */
package com.ralneno.eventee.ui.profile.detail;

import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final MembersInjector<ProfileViewModel> profileViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Resources> resourcesProvider;

  public ProfileViewModel_Factory(
      MembersInjector<ProfileViewModel> profileViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    this.profileViewModelMembersInjector = profileViewModelMembersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Members are injected only after construction, so the navigator cannot be used inside the
    // ProfileViewModel constructor.
    return MembersInjectors.injectMembers(
        profileViewModelMembersInjector,
        new ProfileViewModel(
            contextProvider.get(),
            apiProvider.get(),
            repoProvider.get(),
            sessionUtilProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Static entry point that only forwards its six arguments, in the same order, to the
   * constructor.
   */
  public static Factory<ProfileViewModel> create(
      MembersInjector<ProfileViewModel> profileViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    return new ProfileViewModel_Factory(
        profileViewModelMembersInjector,
        contextProvider,
        apiProvider,
        repoProvider,
        sessionUtilProvider,
        resourcesProvider);
  }
}
