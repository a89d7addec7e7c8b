package com.ralneno.eventee.ui.about;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the viewModel and realm fields declared on BaseActivity by delegating to that class's
 * injector; AboutDetailActivity gets no fields of its own here.
 */
public final class AboutDetailActivity_MembersInjector implements MembersInjector<AboutDetailActivity> {
  private final Provider<AboutDetailMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public AboutDetailActivity_MembersInjector(
      Provider<AboutDetailMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<AboutDetailActivity> create(
      Provider<AboutDetailMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    return new AboutDetailActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(AboutDetailActivity instance) {
    // A null target fails at once, so no instance is ever left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
