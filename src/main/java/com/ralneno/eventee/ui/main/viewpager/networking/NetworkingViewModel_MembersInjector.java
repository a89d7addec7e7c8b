/*
 * Injects a NetworkingViewModel's base navigator field through the base view model's helper, using
 * the provider given at construction. The view model's own dependencies come through its
 * constructor, so the navigator is the only field set here.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkingViewModel_MembersInjector implements MembersInjector<NetworkingViewModel> {
  private final Provider<Navigator> navigatorProvider;


  public NetworkingViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NetworkingViewModel> create(Provider<Navigator> navigatorProvider) {
    return new NetworkingViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NetworkingViewModel instance) {
    // Null instances fail at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }

}
