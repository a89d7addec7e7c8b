/*
 * Dagger factory for LectureViewModel. get pulls a SessionUtil, EventeeRepo and EventeeApi from
 * their providers for the constructor, then passes the new instance to the members injector so its
 * navigator is set before it is returned. The factory keeps no instance, so each get call
 * constructs a new one.
 */
package com.ralneno.eventee.ui.lecture;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LectureViewModel_Factory implements Factory<LectureViewModel> {
  private final MembersInjector<LectureViewModel> lectureViewModelMembersInjector;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  public LectureViewModel_Factory(
      MembersInjector<LectureViewModel> lectureViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    this.lectureViewModelMembersInjector = lectureViewModelMembersInjector;
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LectureViewModel get() {
    // Construction comes first, so the constructor's fields exist before field injection runs on
    // the instance.
    return MembersInjectors.injectMembers(
        lectureViewModelMembersInjector,
        new LectureViewModel(sessionUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, taking the same four arguments in the same order.
   */
  public static Factory<LectureViewModel> create(
      MembersInjector<LectureViewModel> lectureViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    return new LectureViewModel_Factory(
        lectureViewModelMembersInjector, sessionUtilProvider, repoProvider, apiProvider);
  }
}
