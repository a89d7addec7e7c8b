package com.ralneno.eventee.ui.base.viewmodel;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.view.MvvmView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the navigator of any BaseViewModel. The provider itself is stored, so the navigator is
 * only created when a view model first calls navigator.get().
 */
public final class BaseViewModel_MembersInjector<V extends MvvmView>
    implements MembersInjector<BaseViewModel<V>> {
  private final Provider<Navigator> navigatorProvider;

  public BaseViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <V extends MvvmView> MembersInjector<BaseViewModel<V>> create(
      Provider<Navigator> navigatorProvider) {
    return new BaseViewModel_MembersInjector<V>(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseViewModel<V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider;
  }

  public static <V extends MvvmView> void injectNavigator(
      BaseViewModel<V> instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider;
  }
}
