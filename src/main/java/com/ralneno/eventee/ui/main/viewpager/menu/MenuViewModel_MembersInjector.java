/*
 * Fills MenuViewModel's injected fields from three providers: navigator through
 * BaseViewModel_MembersInjector, then sessionUtil and repo directly. injectMembers rejects a null
 * instance with a NullPointerException. The two static helpers each set a single field.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  public MenuViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<MenuViewModel> create(
      Provider<Navigator> navigatorProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider) {
    return new MenuViewModel_MembersInjector(navigatorProvider, sessionUtilProvider, repoProvider);
  }

  @Override
  public void injectMembers(MenuViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether instances are fresh or shared
    // depends on the provider.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.sessionUtil = sessionUtilProvider.get();
    instance.repo = repoProvider.get();
  }

  /**
   * Sets only sessionUtil and leaves the other fields untouched.
   */
  public static void injectSessionUtil(MenuViewModel instance, Provider<SessionUtil> sessionUtilProvider) {
    instance.sessionUtil = sessionUtilProvider.get();
  }

  /**
   * Sets only repo, pulling one instance from the provider.
   */
  public static void injectRepo(MenuViewModel instance, Provider<EventeeRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }
}
