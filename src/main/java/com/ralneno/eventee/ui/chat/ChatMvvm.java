/*
 * Defines the contract between the chat screen and its view model. The view offers UI-thread
 * execution, a handler, loading and list setup. The view model offers join, leave and send actions
 * plus lookups of the partner and the messages, all keyed by the id passed to update.
 */
package com.ralneno.eventee.ui.chat;

import android.os.Handler;

import com.ralneno.eventee.data.model.Message;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface ChatMvvm {

    interface View extends MvvmView {

        void hideLoading();

        void runOnUi(Runnable run);

        void setUpRecyclerView();

        void updateQuestions(List<Question> questions);

        Handler getHandler();

    }

    interface ViewModel extends MvvmViewModel<ChatMvvm.View> {

        void requestChat();

        void leaveChat();

        void sendMessage(String message);

        String getUserPhoto();

        void update(Long userId);

        OrderedRealmCollection<Message> getMessages();

        UserInfo getUser();

        String getUserName();
    }

}
