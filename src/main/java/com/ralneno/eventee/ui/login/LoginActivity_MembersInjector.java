package com.ralneno.eventee.ui.login;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the viewModel and realm fields declared on BaseActivity by delegating to that class's
 * injector; LoginActivity gets no fields of its own here.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    return new LoginActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails at once, so no instance is ever left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
