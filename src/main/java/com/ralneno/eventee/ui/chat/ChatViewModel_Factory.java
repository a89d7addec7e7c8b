/*
 * Builds a new ChatViewModel on each get call. It takes the repository, API and session helper
 * from their providers and constructs the view model. It then runs the members injector to fill
 * inherited fields such as the navigator before returning. The constructor and create only store
 * the providers, and nothing is fetched until get.
 */
package com.ralneno.eventee.ui.chat;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final MembersInjector<ChatViewModel> chatViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  public ChatViewModel_Factory(
      MembersInjector<ChatViewModel> chatViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    this.chatViewModelMembersInjector = chatViewModelMembersInjector;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  @Override
  public ChatViewModel get() {
    // Constructor dependencies come first and member injection second, so inherited fields are set
    // before the instance is handed out.
    return MembersInjectors.injectMembers(
        chatViewModelMembersInjector,
        new ChatViewModel(
            repoProvider.get(), apiProvider.get(), sessionUtilProvider.get()));
  }

  public static Factory<ChatViewModel> create(
      MembersInjector<ChatViewModel> chatViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    return new ChatViewModel_Factory(
        chatViewModelMembersInjector, repoProvider, apiProvider, sessionUtilProvider);
  }
}
