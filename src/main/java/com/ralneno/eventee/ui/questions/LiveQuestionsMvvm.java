/*
 * Contract between the live questions screen and its view model. The view builds the list, runs
 * work on the UI thread, supplies a Handler and hides the loading indicator. The view model loads
 * by a Long id, sends and deletes questions, manages the socket connection and keeps the nickname.
 * Deletion works by adapter index, and canDelete checks each index first.
 */
package com.ralneno.eventee.ui.questions;

import android.os.Handler;

import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface LiveQuestionsMvvm {

    interface View extends MvvmView {
        void setUpRecyclerView();
        void updateQuestions(List<Question> questionList);
        void runOnUi(Runnable runnable);
        Handler getHandler();
        void hideLoading();
    }

    interface ViewModel extends MvvmViewModel<View> {
        void sendQuestion();
        void deleteQuestion(int index);
        boolean canDelete(int index);

        OrderedRealmCollection<Question> getQuestions();

        void update(Long eventId);
        String getLectureTitle();

        void connectSocket();
        void disconnectSocket();

        boolean isGenerate();
        void setGenerate(boolean generate);

        void setNickname(String nickname);
        boolean isNicknameSet();
        String getNickname();
        String getUsername();
    }
}
