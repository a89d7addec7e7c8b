package com.ralneno.eventee.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the ActivityModule anew on each get(); DaggerActivityComponent wraps it in DoubleCheck to
 * keep one per component.
 */
public final class ActivityModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentManagerFactory(module);
  }

  /** Proxies {@link ActivityModule#provideFragmentManager()}. */
  public static FragmentManager proxyProvideFragmentManager(ActivityModule instance) {
    return instance.provideFragmentManager();
  }
}
