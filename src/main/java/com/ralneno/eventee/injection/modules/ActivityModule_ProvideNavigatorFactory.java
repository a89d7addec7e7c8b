package com.ralneno.eventee.injection.modules;

import com.ralneno.eventee.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the ActivityModule for a new navigator on each get(); DaggerActivityComponent wraps it in
 * DoubleCheck to keep one per component.
 */
public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(ActivityModule module) {
    return new ActivityModule_ProvideNavigatorFactory(module);
  }

  /** Proxies {@link ActivityModule#provideNavigator()}. */
  public static Navigator proxyProvideNavigator(ActivityModule instance) {
    return instance.provideNavigator();
  }
}
