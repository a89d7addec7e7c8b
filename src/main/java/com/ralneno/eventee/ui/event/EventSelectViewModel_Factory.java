/*
 * Dagger factory that creates an EventSelectViewModel through its empty constructor and then fills
 * its injected fields with the supplied members injector, so each get call yields a new instance.
 */
package com.ralneno.eventee.ui.event;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventSelectViewModel_Factory implements Factory<EventSelectViewModel> {
  private final MembersInjector<EventSelectViewModel> eventSelectViewModelMembersInjector;

  public EventSelectViewModel_Factory(
      MembersInjector<EventSelectViewModel> eventSelectViewModelMembersInjector) {
    this.eventSelectViewModelMembersInjector = eventSelectViewModelMembersInjector;
  }

  @Override
  public EventSelectViewModel get() {
    // Construction and injection happen in one step, so callers never receive an instance with its
    // fields unset.
    return MembersInjectors.injectMembers(
        eventSelectViewModelMembersInjector, new EventSelectViewModel());
  }

  public static Factory<EventSelectViewModel> create(
      MembersInjector<EventSelectViewModel> eventSelectViewModelMembersInjector) {
    return new EventSelectViewModel_Factory(eventSelectViewModelMembersInjector);
  }
}
