/*
 * Dagger members injector for NewsContainerViewModel. After a null check that throws
 * NullPointerException, it passes the navigator provider to BaseViewModel_MembersInjector, which
 * sets the navigator field on the base view model.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsContainerViewModel_MembersInjector
    implements MembersInjector<NewsContainerViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public NewsContainerViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewsContainerViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new NewsContainerViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NewsContainerViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
