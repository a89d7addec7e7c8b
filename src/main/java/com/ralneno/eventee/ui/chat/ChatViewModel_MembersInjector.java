/*
 * Sets the navigator field that ChatViewModel inherits from its base view model on an already
 * built instance. The value is taken from the provider at injection time. A null instance is
 * rejected with NullPointerException.
 */
package com.ralneno.eventee.ui.chat;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public ChatViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ChatViewModel> create(Provider<Navigator> navigatorProvider) {
    return new ChatViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
