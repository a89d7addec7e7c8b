package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the live-questions socket, {@code https://app.example:3000/questions}
 * ({@code LiveQuestionsViewModel}). Connect query: {@code lecture_id} and {@code token} (the user's
 * JWT, or the discussion hash this server handed out). On connect the server emits "hash" (a String
 * that names this user from then on) and "questions" (a JSON array of the lecture's questions). The
 * client emits "create" ({question, nickname}), "upvote" (question id: toggles this user's vote) and
 * "delete" (question id: the author's own); the server then emits "question" (one question object) or
 * "deleted" (the id, an integer) to every socket of the lecture, or "errors" (a String) to the sender.
 * A question: {id, lecture_id, user_id (String), upvotes, question, can_edit, created_at, updated_at
 * ("yyyy-MM-dd HH:mm:ss", UTC), username, has_upvoted}; can_edit and has_upvoted are as the receiving user sees them.
 */
class LiveQuestions implements SocketIo.Namespace {

    private final StandInServer server;
    private final Store store;

    LiveQuestions(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    @Override
    public void connect(SocketIo.Client client) {
        String token = client.query.get("token");
        String user;
        synchronized (store) {
            user = store.discussionHashes.get(token);
            if (user == null) {
                Long id = RestApi.userIdOf(store, token);
                user = id != null ? "user-" + id : "guest-" + UUID.randomUUID();
            }
            String hash = null;
            for (java.util.Map.Entry<String, String> e : store.discussionHashes.entrySet()) {
                if (e.getValue().equals(user)) hash = e.getKey();
            }
            if (hash == null) {
                hash = UUID.randomUUID().toString();
                store.discussionHashes.put(hash, user);
            }
            client.user = user;
            client.emit("hash", hash);
            JsonArray list = new JsonArray();
            for (JsonObject q : questions(lecture(client))) list.add(view(q, user));
            client.emit("questions", list);
        }
    }

    @Override
    public Object event(SocketIo.Client client, String name, JsonArray args) {
        synchronized (store) {
            long lectureId = lecture(client);
            String user = (String) client.user;
            switch (name) {
                case "create": {
                    JsonObject body = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
                    String text = Store.string(body, "question");
                    if (text == null || text.trim().isEmpty()) {
                        client.emit("errors", "The question is empty.");
                        return null;
                    }
                    String now = Store.now();
                    JsonObject q = new JsonObject();
                    q.addProperty("id", store.questionIds.incrementAndGet());
                    q.addProperty("lecture_id", lectureId);
                    q.addProperty("user_id", user);
                    q.addProperty("upvotes", 0);
                    q.addProperty("question", text);
                    q.addProperty("created_at", now);
                    q.addProperty("updated_at", now);
                    String nickname = Store.string(body, "nickname");
                    q.addProperty("username", nickname == null || nickname.isEmpty() ? "Anonymous" : nickname);
                    q.add("_voters", new JsonArray());
                    store.questions.add(q);
                    broadcast(lectureId, q);
                    return null;
                }
                case "upvote": {
                    JsonObject q = find(args);
                    if (q == null) {
                        client.emit("errors", "No such question.");
                        return null;
                    }
                    JsonArray voters = q.getAsJsonArray("_voters");
                    com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(user);
                    if (!voters.remove(me)) voters.add(me);
                    q.addProperty("upvotes", voters.size());
                    q.addProperty("updated_at", Store.now());
                    broadcast(lectureId, q);
                    return null;
                }
                case "delete": {
                    JsonObject q = find(args);
                    if (q == null || !user.equals(q.get("user_id").getAsString())) {
                        client.emit("errors", "You can delete only your own question.");
                        return null;
                    }
                    store.questions.remove(q);
                    for (SocketIo.Client c : server.socketIo.clients(client.nsp)) {
                        if (lecture(c) == lectureId) c.emit("deleted", q.get("id").getAsInt());
                    }
                    return null;
                }
                default:
                    client.emit("errors", "Unknown event " + name);
                    return null;
            }
        }
    }

    @Override
    public void disconnect(SocketIo.Client client) {
    }

    private void broadcast(long lectureId, JsonObject q) {
        for (SocketIo.Client c : server.socketIo.clients("/app.example:3000/questions")) {
            if (lecture(c) == lectureId) c.emit("question", view(q, (String) c.user));
        }
    }

    private JsonObject find(JsonArray args) {
        if (args.size() == 0) return null;
        long id = args.get(0).getAsLong();
        for (JsonObject q : store.questions) {
            if (q.get("id").getAsLong() == id) return q;
        }
        return null;
    }

    private List<JsonObject> questions(long lectureId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.questions) {
            if (q.get("lecture_id").getAsLong() == lectureId) out.add(q);
        }
        return out;
    }

    private static long lecture(SocketIo.Client client) {
        String id = client.query.get("lecture_id");
        return id == null ? -1 : Long.parseLong(id);
    }

    /** The question as one user sees it. */
    private static JsonObject view(JsonObject q, String user) {
        JsonObject out = Store.publicCopy(q);
        out.addProperty("can_edit", user.equals(q.get("user_id").getAsString()));
        out.addProperty("has_upvoted", q.getAsJsonArray("_voters").contains(new com.google.gson.JsonPrimitive(user)));
        return out;
    }
}
