/*
 * Fills the repo and sessionUtil fields of a SocketIOService from two providers. injectMembers
 * sets both at once, and each static helper sets one. Every assignment calls the provider's get()
 * again, so whether services share an instance depends on how that provider is scoped.
 */
package com.ralneno.eventee.services;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes fields directly, so the injected fields of SocketIOService cannot be private.
 */
public final class SocketIOService_MembersInjector implements MembersInjector<SocketIOService> {
  private final Provider<EventeeRepo> repoProvider;
  private final Provider<SessionUtil> sessionUtilProvider;

  public SocketIOService_MembersInjector(
      Provider<EventeeRepo> repoProvider, Provider<SessionUtil> sessionUtilProvider) {
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  public static MembersInjector<SocketIOService> create(
      Provider<EventeeRepo> repoProvider, Provider<SessionUtil> sessionUtilProvider) {
    return new SocketIOService_MembersInjector(repoProvider, sessionUtilProvider);
  }

  /**
   * A null service is rejected before either provider is asked for a value.
   */
  @Override
  public void injectMembers(SocketIOService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repo = repoProvider.get();
    instance.sessionUtil = sessionUtilProvider.get();
  }

  /**
   * The static helpers do no null check, so a null instance fails on the field write itself.
   */
  public static void injectRepo(SocketIOService instance, Provider<EventeeRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }

  public static void injectSessionUtil(
      SocketIOService instance, Provider<SessionUtil> sessionUtilProvider) {
    instance.sessionUtil = sessionUtilProvider.get();
  }
}
