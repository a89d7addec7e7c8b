/*
 * Returns the child fragment manager from a specific FragmentModule instance, because the module
 * method is not static. Each get() calls the module again, with no caching here.
 */
package com.ralneno.eventee.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideChildFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentModule_ProvideChildFragmentManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // A null manager from the module becomes a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.provideChildFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(FragmentModule module) {
    return new FragmentModule_ProvideChildFragmentManagerFactory(module);
  }

  /** Proxies {@link FragmentModule#provideChildFragmentManager()}. */
  public static FragmentManager proxyProvideChildFragmentManager(FragmentModule instance) {
    return instance.provideChildFragmentManager();
  }
}
