/*
 * Runs a live question board for one lecture over a Socket.IO connection. update clears the stored
 * questions and builds a socket whose query carries the lecture id and either a stored discussion
 * hash or the session token. It then registers handlers that write incoming question lists, single
 * questions and deletions into the repository. The view reads questions back through getQuestions,
 * sorted by upvotes and then update time. Create, delete and upvote actions are emitted on the
 * same socket, so update must run before connectSocket, sendQuestion, deleteQuestion or
 * onQuestionUpvote, which all read the socket field it assigns.
 */
package com.ralneno.eventee.ui.questions;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralneno.eventee.common.UserRole;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.QuestionBody;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Endpoints;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Sort;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@PerActivity
public class LiveQuestionsViewModel extends BaseViewModel<LiveQuestionsMvvm.View> implements LiveQuestionsMvvm.ViewModel, LiveQuestionsAdapter.QuestionListener {
    /**
     * Event names used both for listening and for emitting; ERROR maps to the "errors" event, not
     * "error".
     */
    private static final String QUESTIONS = "questions";
    private static final String QUESTION = "question";
    private static final String HASH = "hash";
    private static final String UPVOTE = "upvote";
    private static final String CREATE = "create";
    private static final String DELETE = "delete";
    private static final String DELETED = "deleted";
    private static final String ERROR = "errors";
    boolean isFallbackStarted = false;
    /**
     * Starts true, so disconnectSocket closes a socket that never connected; the connect handler
     * sets it false and a connect error sets it back to true.
     */
    boolean isSocketReconnecting = true;
    boolean generate = true;
    EventeeRepo repo;
    EventeeApi api;
    Gson gson;
    long lectureId;
    String questionText;
    Socket socket;
    SessionUtil sessionUtil;

    @Inject
    LiveQuestionsViewModel(EventeeRepo repo, EventeeApi api, SessionUtil sessionUtil) {
        this.repo = repo;
        this.api = api;
        gson = new Gson();
        this.sessionUtil = sessionUtil;
        generateUpvote();
    }

    @Override
    public void update(Long lectureId) {
        this.lectureId = lectureId;
        // Every stored Question is removed before subscribing, so rows from a previously opened
        // lecture never mix with the list the server sends for this one.
        repo.delete(Question.class);
        try {
            IO.Options opts = new IO.Options();
            opts.encoder = null;
            // Once a hash has arrived on the "hash" event and been saved, later calls to update
            // authenticate with it instead of the session token.
            if (sessionUtil.hasDiscussionHash()) {
                opts.query = "lecture_id=" + this.lectureId +
                        "&token=" + sessionUtil.getDiscussionHash();
                Logcat.d("hash lecture_id=" + this.lectureId);
            } else {
                opts.query = "lecture_id=" + this.lectureId +
                        "&token=" + sessionUtil.getToken();
                Logcat.d("token lecture_id=" + this.lectureId);
            }
            // Only builds the client; no connection is made until connectSocket calls
            // socket.connect().
            socket = IO.socket(Endpoints.url("https://app.example:3000/questions"), opts);
            socket.on(Socket.EVENT_CONNECT, args -> {
                Logcat.d("connected App.Lecture." + this.lectureId);
                isFallbackStarted = false;
                isSocketReconnecting = false;
            }).on(Socket.EVENT_CONNECT_ERROR, args -> {
                Logcat.d("error connect");
                isSocketReconnecting = true;
            }).on(HASH, args -> {
                Logcat.d("hash");
                sessionUtil.setDiscussionHash((String) args[0]);
            }).on(QUESTIONS, args -> {
                Logcat.d("questions");
                createOrUpdateQuestions(args);
                getView().setUpRecyclerView();
                getView().hideLoading();
            }).on(QUESTION, args -> {
                Logcat.d("question");
                createOrUpdateQuestion(args);
            }).on(DELETED, args -> {
                Logcat.d("deleted");
                deleteQuestion(args);
            }).on(ERROR, args -> {
                Logcat.d("error");
                Logcat.d((String) args[0]);
                getView().setUpRecyclerView();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * args[0] must be a JSONArray; Gson maps it to Question[] and the whole array goes to the
     * repository in one call. An empty array logs a length of 0 and passes an empty list.
     */
    public void createOrUpdateQuestions(Object... args) {
        JSONArray data = (JSONArray) args[0];
        Question[] list = gson.fromJson(data.toString(), Question[].class);
        for (Question item :
                list) {
            Logcat.d(item.realmGet$created_at());
        }
        Logcat.d(list.length);
        repo.createOrUpdateList(Arrays.asList(list));
    }

    /**
     * Handles one question from the "question" event; any cast or parse exception is caught and
     * dropped, so a malformed payload leaves the store unchanged.
     */
    public void createOrUpdateQuestion(Object... args) {
        try {
            JSONObject data = (JSONObject) args[0];
            Question item = gson.fromJson(data.toString(), Question.class);
            Logcat.d(item.realmGet$created_at());
            repo.createOrUpdate(item);
        } catch (Exception e) {
        }
    }

    public void deleteQuestion(Object... args) {
        // The cast requires the id to arrive as an Integer; any other boxed type throws
        // ClassCastException inside the handler.
        int id = (int) args[0];
        repo.deleteById(Question.class, id);
    }

    @Override
    public void connectSocket() {
        // Connects only when not already connected, so repeated calls do not restart a live
        // connection.
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
    }

    @Override
    public void disconnectSocket() {
        // A connected socket is disconnected; an unconnected one is closed only while
        // isSocketReconnecting is true, meaning it never connected or its last attempt failed.
        if (socket != null) {
            if (socket.connected()) {
                socket.disconnect();
            } else if (isSocketReconnecting) {
                socket.close();
            }
        }
    }

    @Override
    public void sendQuestion() {
        // Null or empty text sends nothing; otherwise the text is cleared after the attempt, even
        // if building the JSON failed.
        if (!TextUtils.isEmpty(this.questionText)) {
            QuestionBody data = new QuestionBody(questionText, sessionUtil.getDiscussionNickname());

            try {
                // The body goes through a Gson string into a JSONObject, so the socket emits a
                // JSON object rather than a plain string.
                JSONObject val = new JSONObject(gson.toJson(data));
                socket.emit(CREATE, val);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.questionText = "";
        }
    }

    @Override
    public void deleteQuestion(int position) {
        // position indexes the sorted order of getQuestions; only the id is emitted, and the local
        // row goes away when the server's "deleted" event arrives.
        socket.emit(DELETE, getQuestions().get(position).getId());
    }

    @Override
    public void onQuestionUpvote(long questionId) {
        socket.emit(UPVOTE, questionId);
    }

    @Override
    public OrderedRealmCollection<Question> getQuestions() {
        // Ties on upvotes are broken by the later updated_at; for example, of two questions with 5
        // upvotes, the one updated more recently comes first.
        return repo.getAllResult(Question.class)
                .sort(new String[]{"upvotes", "updated_at"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});
    }

    @Override
    public boolean isNicknameSet() {
        return sessionUtil.isNicknameSet();
    }

    @Override
    public String getNickname() {
        return sessionUtil.getDiscussionNickname();
    }

    @Override
    public String getLectureTitle() {
        // Returns "" when the lecture is not stored, otherwise " : " plus the name, ready to
        // append to a screen title.
        Lecture lecture = repo.getBy(Lecture.class, "id", lectureId);
        if (lecture == null) return "";
        return " : " + lecture.getName();
    }

    @Override
    public String getUsername() {
        return sessionUtil.getUsername();
    }

    @Override
    public void setNickname(String nickname) {
        // A null or empty nickname is stored as "Anonymous".
        sessionUtil.setDiscussionNickname(TextUtils.isEmpty(nickname) ? "Anonymous" : nickname);
    }

    @Override
    public boolean canDelete(int position) {
        // Admin, superadmin and owner roles may delete any question; other users only those whose
        // can_edit flag is set. Short-circuiting means the position lookup happens only for those
        // other roles.
        return sessionUtil.getRole().equals(UserRole.ADMIN.getValue()) ||
                sessionUtil.getRole().equals(UserRole.SUPERADMIN.getValue()) ||
                sessionUtil.getRole().equals(UserRole.OWNER.getValue()) ||
                getQuestions().get(position).isCan_edit();
    }

    public void generateUpvote() {
    }

    @Override
    public boolean isGenerate() {
        return generate;
    }

    @Override
    public void setGenerate(boolean generate) {
        this.generate = generate;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }
}
