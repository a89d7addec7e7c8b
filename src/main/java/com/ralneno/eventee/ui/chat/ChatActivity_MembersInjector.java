/*
 * Fills the two fields ChatActivity inherits from its base activity: the view model and the Realm
 * instance. Each value is taken from its provider at injection time through the base activity's
 * helper calls. A null activity throws NullPointerException before anything is set.
 */
package com.ralneno.eventee.ui.chat;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public ChatActivity_MembersInjector(
      Provider<ChatMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new ChatActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is set before Realm; both come from their providers at this moment, not when
    // this object is built.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
