/*
 * Creates a ProfileEditViewModel each time get() is called. It takes one value from each of the
 * five providers, in constructor order, then runs the new object through the members injector
 * before returning it. create is a static shortcut for the constructor.
 */
package com.ralneno.eventee.ui.profile.edit;

import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  /**
   * Applied after construction; the view model's own fields are set by its constructor.
   */
  private final MembersInjector<ProfileEditViewModel> profileEditViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Resources> resourcesProvider;

  public ProfileEditViewModel_Factory(
      MembersInjector<ProfileEditViewModel> profileEditViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    this.profileEditViewModelMembersInjector = profileEditViewModelMembersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // Provider values are requested in the constructor's parameter order: context, api, repo,
    // sessionUtil, resources. Any scoping to a single instance lies outside this method.
    return MembersInjectors.injectMembers(
        profileEditViewModelMembersInjector,
        new ProfileEditViewModel(
            contextProvider.get(),
            apiProvider.get(),
            repoProvider.get(),
            sessionUtilProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Takes the same six arguments in the same order as the constructor.
   */
  public static Factory<ProfileEditViewModel> create(
      MembersInjector<ProfileEditViewModel> profileEditViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    return new ProfileEditViewModel_Factory(
        profileEditViewModelMembersInjector,
        contextProvider,
        apiProvider,
        repoProvider,
        sessionUtilProvider,
        resourcesProvider);
  }
}
