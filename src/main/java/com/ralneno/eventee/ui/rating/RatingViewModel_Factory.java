/*
 * Creates RatingViewModel with its no-argument constructor and then runs the members injector on
 * it, because its repository arrives by field injection rather than through the constructor.
 */
package com.ralneno.eventee.ui.rating;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final MembersInjector<RatingViewModel> ratingViewModelMembersInjector;

  public RatingViewModel_Factory(MembersInjector<RatingViewModel> ratingViewModelMembersInjector) {
    this.ratingViewModelMembersInjector = ratingViewModelMembersInjector;
  }

  @Override
  public RatingViewModel get() {
    return MembersInjectors.injectMembers(
        ratingViewModelMembersInjector, new RatingViewModel());
  }

  public static Factory<RatingViewModel> create(
      MembersInjector<RatingViewModel> ratingViewModelMembersInjector) {
    return new RatingViewModel_Factory(ratingViewModelMembersInjector);
  }
}
