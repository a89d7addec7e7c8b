/*
 * Builds LoginViewModel instances for dependency injection. Each get() call pulls fresh values
 * from the five providers, constructs a new view model, then runs the members injector to fill
 * fields the constructor doesn't take. The members injector sets the navigator through the base
 * view model.
 */
package com.ralneno.eventee.ui.login;

import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final MembersInjector<LoginViewModel> loginViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Resources> resourcesProvider;

  public LoginViewModel_Factory(
      MembersInjector<LoginViewModel> loginViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    this.loginViewModelMembersInjector = loginViewModelMembersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoginViewModel get() {
    // The order matters: construction first, then member injection, so navigator is set before the
    // instance is returned.
    return MembersInjectors.injectMembers(
        loginViewModelMembersInjector,
        new LoginViewModel(
            contextProvider.get(),
            apiProvider.get(),
            repoProvider.get(),
            sessionUtilProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Only wraps the constructor; the providers are held and not called until get().
   */
  public static Factory<LoginViewModel> create(
      MembersInjector<LoginViewModel> loginViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Resources> resourcesProvider) {
    return new LoginViewModel_Factory(
        loginViewModelMembersInjector,
        contextProvider,
        apiProvider,
        repoProvider,
        sessionUtilProvider,
        resourcesProvider);
  }
}
