/*
 * Assigns BaseActivity's viewModel and realm from providers. The class uses the same binding and
 * view-model type parameters as the activity, so the provided view model matches the field's type.
 * injectMembers sets both fields, while the static helpers set one each and are what subclass
 * injectors such as the about screen's call.
 */
package com.ralneno.eventee.ui.base;

import android.databinding.ViewDataBinding;

import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets the two injected fields of BaseActivity. The screens' own injectors call the static helpers
 * first and then set their own fields.
 */
public final class BaseActivity_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
    implements MembersInjector<BaseActivity<B, V>> {
  private final Provider<V> viewModelProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Only stores the providers; nothing is obtained until injection.
   */
  public BaseActivity_MembersInjector(Provider<V> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel>
      MembersInjector<BaseActivity<B, V>> create(
          Provider<V> viewModelProvider, Provider<Realm> realmProvider) {
    return new BaseActivity_MembersInjector<B, V>(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewModel is set before realm, and both come from a new get() on each injection.
    instance.viewModel = viewModelProvider.get();
    instance.realm = realmProvider.get();
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseActivity<B, V> instance, Provider<V> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Each call replaces the realm field with the provider's next value.
   */
  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectRealm(
      BaseActivity<B, V> instance, Provider<Realm> realmProvider) {
    instance.realm = realmProvider.get();
  }
}
