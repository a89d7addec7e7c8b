package com.ralneno.eventee.injection.modules;

import com.ralneno.eventee.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the FragmentModule for a new navigator on each get(); DaggerFragmentComponent wraps it in
 * DoubleCheck to keep one per component.
 */
public final class FragmentModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final FragmentModule module;

  public FragmentModule_ProvideNavigatorFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(FragmentModule module) {
    return new FragmentModule_ProvideNavigatorFactory(module);
  }

  /** Proxies {@link FragmentModule#provideNavigator()}. */
  public static Navigator proxyProvideNavigator(FragmentModule instance) {
    return instance.provideNavigator();
  }
}
