/*
 * Builds PersonViewModel instances. Each get call takes one value from every constructor provider
 * and constructs a new view model. It then runs the members injector, which sets the navigator
 * that is not a constructor argument. Injection must follow construction because the click
 * handlers use the navigator.
 */
package com.ralneno.eventee.ui.speaker;

import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonViewModel_Factory implements Factory<PersonViewModel> {
  /**
   * Applied to every freshly constructed instance to fill the fields the constructor does not set.
   */
  private final MembersInjector<PersonViewModel> personViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Resources> resourcesProvider;

  public PersonViewModel_Factory(
      MembersInjector<PersonViewModel> personViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    this.personViewModelMembersInjector = personViewModelMembersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PersonViewModel get() {
    // A new instance is built on every call. MembersInjectors.injectMembers runs the injector on
    // it and returns that same instance.
    return MembersInjectors.injectMembers(
        personViewModelMembersInjector,
        new PersonViewModel(
            contextProvider.get(),
            apiProvider.get(),
            repoProvider.get(),
            sessionUtilProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static Factory<PersonViewModel> create(
      MembersInjector<PersonViewModel> personViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    return new PersonViewModel_Factory(
        personViewModelMembersInjector, contextProvider, apiProvider, repoProvider,
            sessionUtilProvider, resourcesProvider);
  }
}
