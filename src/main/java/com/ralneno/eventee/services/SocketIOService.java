package com.ralneno.eventee.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.common.C;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Message;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.util.Endpoints;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat connection. Each start command carries a "socket_action":
 * <ul>
 * <li>"chat" with "user_id": opens the chat with that friend (connecting first if needed); the
 * server answers "messages" with the conversation so far;</li>
 * <li>"send" with "user_id" and "message_text": sends a message; the server acknowledges it with
 * the stored message;</li>
 * <li>"leave": leaves the open chat, keeping the connection for the next one.</li>
 * </ul>
 * The server also pushes "message" for each new message of the open chat. Every message sent or
 * received is stored as a Message row (fromUser set for the user's own) and becomes the friend's
 * last message, so the chat screen's live query shows it. The connection closes when the service
 * is stopped.
 */
public class SocketIOService extends Service {

    static final String ACTION_CHAT = "chat";
    static final String ACTION_LEAVE = "leave";
    static final String ACTION_SEND = "send";
    static final String EVENT_MESSAGES = "messages";
    static final String EVENT_MESSAGE = "message";

    @Inject
    EventeeRepo repo;
    @Inject
    SessionUtil sessionUtil;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Socket socket;
    /**
     * The friend whose chat is open, or -1.
     */
    private long chatUserId = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        EventeeApp.appComponent.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getStringExtra("socket_action") : null;
        Logcat.d("socket action " + action);
        if (ACTION_CHAT.equals(action)) {
            openChat(intent.getLongExtra("user_id", -1));
        } else if (ACTION_SEND.equals(action)) {
            send(intent.getLongExtra("user_id", -1), intent.getStringExtra("message_text"));
        } else if (ACTION_LEAVE.equals(action)) {
            leaveChat();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
        super.onDestroy();
    }

    private void openChat(long userId) {
        if (userId < 0 || !connect()) {
            return;
        }
        chatUserId = userId;
        socket.emit(ACTION_CHAT, payload(userId, null));
    }

    private void leaveChat() {
        if (socket != null && chatUserId >= 0) {
            socket.emit(ACTION_LEAVE, payload(chatUserId, null));
        }
        chatUserId = -1;
    }

    private void send(long userId, String text) {
        if (userId < 0 || text == null || text.trim().isEmpty() || !connect()) {
            return;
        }
        socket.emit(ACTION_SEND, payload(userId, text), (Ack) args -> {
            if (args.length > 0 && args[0] instanceof JSONObject) {
                store(Arrays.asList(args[0].toString()));
            }
        });
    }

    /**
     * Connects the socket with the session token, once; messages emitted before the connection is
     * up are sent when it is.
     */
    private boolean connect() {
        if (socket != null) {
            return true;
        }
        IO.Options opts = new IO.Options();
        opts.forceNew = true;
        opts.query = "token=" + sessionUtil.getToken();
        try {
            socket = IO.socket(Endpoints.url(C.SOCKET_URL), opts);
        } catch (URISyntaxException e) {
            Logcat.e("chat socket: " + e);
            return false;
        }
        socket.on(Socket.EVENT_CONNECT, args -> Logcat.d("chat connected"))
                .on(Socket.EVENT_CONNECT_ERROR, args -> Logcat.d("chat connect error"))
                .on(EVENT_MESSAGES, args -> {
                    if (args.length > 0 && args[0] instanceof JSONArray) {
                        JSONArray array = (JSONArray) args[0];
                        List<String> messages = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            messages.add(array.opt(i).toString());
                        }
                        store(messages);
                    }
                })
                .on(EVENT_MESSAGE, args -> {
                    if (args.length > 0 && args[0] instanceof JSONObject) {
                        store(Arrays.asList(args[0].toString()));
                    }
                });
        socket.connect();
        return true;
    }

    private static JSONObject payload(long userId, String text) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            if (text != null) {
                json.put("message", text);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Parses the messages (JSON texts) and stores them on the main thread, where the chat screen's
     * live results are read.
     */
    private void store(List<String> jsonMessages) {
        List<Message> messages = new ArrayList<>();
        for (String json : jsonMessages) {
            try {
                messages.add(gson.fromJson(json, Message.class));
            } catch (RuntimeException e) {
                Logcat.e("bad chat message: " + json);
            }
        }
        mainHandler.post(() -> {
            if (messages.isEmpty()) {
                return;
            }
            Long me = sessionUtil.getUserId();
            for (Message message : messages) {
                message.setFromUser(me != null && me.equals(message.getFrom_user_id()));
            }
            repo.createOrUpdateList(messages);
            for (Message message : messages) {
                Long friendId = message.isFromUser() ? message.getTo_user_id()
                        : message.getFrom_user_id();
                UserInfo friend = friendId == null ? null : repo.getBy(UserInfo.class, "id", friendId);
                Message stored = repo.getBy(Message.class, "id", message.getId());
                if (friend != null && stored != null) {
                    repo.executeTransaction(realm -> friend.setLast_message(stored));
                }
            }
        });
    }
}
