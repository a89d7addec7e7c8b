/*
 * Creates a new MenuViewModel on each get() call and runs the members injector on it, so repo,
 * sessionUtil and navigator are set before the instance is returned.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final MembersInjector<MenuViewModel> menuViewModelMembersInjector;

  public MenuViewModel_Factory(MembersInjector<MenuViewModel> menuViewModelMembersInjector) {
    this.menuViewModelMembersInjector = menuViewModelMembersInjector;
  }

  @Override
  public MenuViewModel get() {
    return MembersInjectors.injectMembers(
        menuViewModelMembersInjector, new MenuViewModel());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<MenuViewModel> create(
      MembersInjector<MenuViewModel> menuViewModelMembersInjector) {
    return new MenuViewModel_Factory(menuViewModelMembersInjector);
  }
}
