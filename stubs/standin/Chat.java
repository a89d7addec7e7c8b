package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the chat socket, {@code C.SOCKET_URL} = {@code https://events.example:3000} (the app's
 * {@code SocketIOService}, started by {@code ChatViewModel} with the actions "chat", "leave" and "send").
 * Connect query: {@code token} (the user's JWT). The client emits the action names as events:
 * "chat" ({user_id}: opens the chat with that user; the server answers "messages", a JSON array of the
 * two users' messages, oldest first), "send" ({user_id, message}: the server stores it and emits
 * "message" to every socket of both users, the sender's too; an acknowledgement, if asked for, carries
 * the stored message) and "leave" ({user_id}: closes the open chat). A message: {id, from_user_id,
 * to_user_id, message, created_at ("yyyy-MM-dd HH:mm:ss", UTC)}; whether it is the user's own follows
 * from from_user_id. Errors come as "errors" (a String).
 */
class Chat implements SocketIo.Namespace {

    static final String NSP = "/events.example:3000";
    private final StandInServer server;
    private final Store store;

    Chat(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    @Override
    public void connect(SocketIo.Client client) {
        client.user = RestApi.userIdOf(store, client.query.get("token"));
        if (client.user == null) client.emit("errors", "token_invalid");
    }

    @Override
    public Object event(SocketIo.Client client, String name, JsonArray args) {
        Long me = (Long) client.user;
        if (me == null) {
            client.emit("errors", "token_invalid");
            return null;
        }
        JsonObject body = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
        switch (name) {
            case "chat": {
                long other = body.get("user_id").getAsLong();
                JsonArray out = new JsonArray();
                synchronized (store) {
                    for (JsonObject m : store.messages) {
                        long from = m.get("from_user_id").getAsLong();
                        long to = m.get("to_user_id").getAsLong();
                        if (from == me && to == other || from == other && to == me) out.add(m);
                    }
                }
                client.emit("messages", out);
                return null;
            }
            case "send": {
                String text = Store.string(body, "message");
                if (text == null || text.trim().isEmpty() || !body.has("user_id")) {
                    client.emit("errors", "The message is empty.");
                    return null;
                }
                return send(me, body.get("user_id").getAsLong(), text);
            }
            case "leave":
                return null;
            default:
                client.emit("errors", "Unknown event " + name);
                return null;
        }
    }

    @Override
    public void disconnect(SocketIo.Client client) {
    }

    /** Stores a message and emits it to both users' sockets. */
    JsonObject send(long from, long to, String text) {
        JsonObject m = new JsonObject();
        synchronized (store) {
            m.addProperty("id", store.newId());
            m.addProperty("from_user_id", from);
            m.addProperty("to_user_id", to);
            m.addProperty("message", text);
            m.addProperty("created_at", Store.now());
            store.messages.add(m);
        }
        for (SocketIo.Client c : server.socketIo.clients(NSP)) {
            if (c.user != null && ((Long) c.user == from || (Long) c.user == to)) c.emit("message", m);
        }
        return m;
    }
}
