package com.ralneno.eventee.ui.event;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the viewModel and realm fields declared on BaseActivity by delegating to that class's
 * injector; EventSelectActivity gets no fields of its own here.
 */
public final class EventSelectActivity_MembersInjector implements MembersInjector<EventSelectActivity> {
  private final Provider<EventSelectMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public EventSelectActivity_MembersInjector(
      Provider<EventSelectMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<EventSelectActivity> create(
      Provider<EventSelectMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    return new EventSelectActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(EventSelectActivity instance) {
    // A null target fails at once, so no instance is ever left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
