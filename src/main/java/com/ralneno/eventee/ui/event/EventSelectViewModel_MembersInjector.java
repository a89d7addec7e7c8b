/*
 * Dagger members injector that fills the injected fields of an EventSelectViewModel from
 * providers: the navigator declared by the base view model, then the API, repository and session
 * helper. Each provider is asked once per injection, so the scoping of those bindings decides
 * whether instances are shared between view models. The static per-field methods set a single
 * field from a given provider.
 */
package com.ralneno.eventee.ui.event;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventSelectViewModel_MembersInjector implements MembersInjector<EventSelectViewModel> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<EventeeApi> apiProvider;
  private final Provider<EventeeRepo> repoProvider;
  private final Provider<SessionUtil> sessionUtilProvider;

  public EventSelectViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  public static MembersInjector<EventSelectViewModel> create(
      Provider<Navigator> navigatorProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    return new EventSelectViewModel_MembersInjector(
        navigatorProvider, apiProvider, repoProvider, sessionUtilProvider);
  }

  @Override
  public void injectMembers(EventSelectViewModel instance) {
    // A null instance fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator belongs to BaseViewModel, so it is delegated to that class's injector; the
    // subclass fields follow.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.api = apiProvider.get();
    instance.repo = repoProvider.get();
    instance.sessionUtil = sessionUtilProvider.get();
  }

  /**
   * Each static setter reads its provider every time it is called.
   */
  public static void injectApi(EventSelectViewModel instance, Provider<EventeeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectRepo(EventSelectViewModel instance, Provider<EventeeRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }

  public static void injectSessionUtil(
      EventSelectViewModel instance, Provider<SessionUtil> sessionUtilProvider) {
    instance.sessionUtil = sessionUtilProvider.get();
  }
}
