/*
 * Supplies PinViewModel instances: each get() builds a new one through the no-argument constructor
 * and then fills its injected fields using the stored members injector.
 */
package com.ralneno.eventee.ui.pin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final MembersInjector<PinViewModel> pinViewModelMembersInjector;

  public PinViewModel_Factory(MembersInjector<PinViewModel> pinViewModelMembersInjector) {
    this.pinViewModelMembersInjector = pinViewModelMembersInjector;
  }

  @Override
  public PinViewModel get() {
    // Field injection runs after construction, so api, repo and sessionUtil are still null inside
    // the constructor.
    return MembersInjectors.injectMembers(pinViewModelMembersInjector, new PinViewModel());
  }

  public static Factory<PinViewModel> create(MembersInjector<PinViewModel> pinViewModelMembersInjector) {
    return new PinViewModel_Factory(pinViewModelMembersInjector);
  }
}
