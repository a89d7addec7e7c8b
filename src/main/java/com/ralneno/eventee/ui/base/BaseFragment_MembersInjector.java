/*
 * Assigns BaseFragment's one injected field, the view model, from a provider typed to match the
 * fragment's view-model parameter. injectMembers and the static injectViewModel make the same
 * single assignment.
 */
package com.ralneno.eventee.ui.base;

import android.databinding.ViewDataBinding;

import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model of BaseFragment. The pages' own injectors call injectViewModel
 * first and then set their own fields.
 */
public final class BaseFragment_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
    implements MembersInjector<BaseFragment<B, V>> {
  private final Provider<V> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel>
      MembersInjector<BaseFragment<B, V>> create(Provider<V> viewModelProvider) {
    return new BaseFragment_MembersInjector<B, V>(viewModelProvider);
  }

  /**
   * A null fragment is rejected before the provider is asked for a value.
   */
  @Override
  public void injectMembers(BaseFragment<B, V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * There is no null check here, so a null fragment fails on the field write.
   */
  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseFragment<B, V> instance, Provider<V> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
