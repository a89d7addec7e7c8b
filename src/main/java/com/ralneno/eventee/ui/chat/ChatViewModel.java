/*
 * Holds the chat partner's id and turns chat actions into startService calls on SocketIOService.
 * Each intent carries a "socket_action" of "chat", "leave" or "send", plus the user id and message
 * text where needed. Reads of messages and the partner's record come from the local repository.
 * The id is saved and restored under "user_id".
 */
package com.ralneno.eventee.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Message;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.services.SocketIOService;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Sort;

import javax.inject.Inject;

@PerActivity
public class ChatViewModel extends BaseViewModel<ChatMvvm.View> implements ChatMvvm.ViewModel {


    EventeeRepo repo;
    EventeeApi api;
    SessionUtil sessionUtil;

    /**
     * Stays at -1 until update or restoreInstanceState sets it.
     */
    long userId = -1;

    @Inject
    ChatViewModel(EventeeRepo repo, EventeeApi api, SessionUtil sessionUtil) {
        this.repo = repo;
        this.api = api;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public void update(Long userId) {
        // The Long is unboxed, so passing null throws NullPointerException.
        this.userId = userId;
    }

    @Override
    public void requestChat() {

        Intent intent = new Intent(getContext(), SocketIOService.class);
        intent.putExtra("socket_action","chat");
        intent.putExtra("user_id",userId);
        getContext().startService(intent);
    }

    @Override
    public void leaveChat() {
        // Only the action is sent, with no user id.
        Intent intent = new Intent(getContext(), SocketIOService.class);
        intent.putExtra("socket_action","leave");
        getContext().startService(intent);
    }

    @Override
    public void sendMessage(String m) {

        // The text goes to the service unchanged; this method writes nothing locally.
        Intent intent = new Intent(getContext(), SocketIOService.class);
        intent.putExtra("socket_action","send");
        intent.putExtra("user_id",userId);
        intent.putExtra("message_text",m);
        getContext().startService(intent);

    }

    @Override
    public OrderedRealmCollection<Message> getMessages() {
        Logcat.d(userId);
        Logcat.d(repo.getAll(Message.class).size());
        Logcat.d(repo.getResultBy(Message.class,new String[]{"from_user_id","to_user_id"},new Long[]{userId,userId}).size());
        // Filters from_user_id and to_user_id with the partner id in both, then sorts by
        // created_at oldest first. The newest message therefore ends up last, which the activity's
        // scroll-to-end relies on.
        return repo.getResultBy(Message.class, new String[]{"from_user_id", "to_user_id"}, new Long[]{userId, userId}).sort("created_at", Sort.ASCENDING);
    }

    @Override
    public UserInfo getUser() {
        return repo.getBy(UserInfo.class, "id", userId);
    }

    @Override
    public String getUserName() {
        Logcat.d(userId);
        // Reads getName without a null check, so callers must first see getUser return non-null,
        // as the activity does.
        return repo.getBy(UserInfo.class, "id", userId).getName();
    }

    @Override
    public String getUserPhoto() {
        UserInfo user = repo.getBy(UserInfo.class, "id", userId);
        // Returns null when no user is stored for the id.
        return user != null ? user.getPhoto() : null;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        super.saveInstanceState(outState);
        // Uses the same key that restoreInstanceState reads, with -1 as the fallback there.
        outState.putLong("user_id", userId);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        userId = savedInstanceState.getLong("user_id", -1);
    }
}
