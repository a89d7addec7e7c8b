/*
 * Fills a PinViewModel's injected fields from four providers: the navigator declared on the base
 * view model, and the api, repository and session fields declared on PinViewModel. injectMembers
 * sets all four in one call, while each static helper sets a single PinViewModel field from the
 * provider it is given.
 */
package com.ralneno.eventee.ui.pin;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinViewModel_MembersInjector implements MembersInjector<PinViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  public PinViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider) {

    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  public static MembersInjector<PinViewModel> create(
      Provider<Navigator> navigatorProvider,
      Provider<EventeeApi> apiProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider) {

    return new PinViewModel_MembersInjector(
        navigatorProvider, apiProvider, repoProvider, sessionUtilProvider);
  }

  @Override
  public void injectMembers(PinViewModel instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The navigator field lives on the base view model, so that class's helper sets it; the three
    // fields below are assigned directly, which relies on their package-level visibility in
    // PinViewModel.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.api = apiProvider.get();
    instance.repo = repoProvider.get();
    instance.sessionUtil = sessionUtilProvider.get();
  }

  /**
   * Sets only the api field, taking one value from the provider on each call.
   */
  public static void injectApi(PinViewModel instance, Provider<EventeeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectRepo(PinViewModel instance, Provider<EventeeRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }

  public static void injectSessionUtil(
      PinViewModel instance, Provider<SessionUtil> sessionUtilProvider) {

    instance.sessionUtil = sessionUtilProvider.get();
  }
}
