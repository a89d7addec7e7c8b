/*
 * Speaks Engine.IO long polling. A GET without sid opens a Session and answers with the open
 * packet and a root connect. Later GETs wait up to PING_INTERVAL for a queued packet and then
 * drain the rest, and POSTs carry packets that received and message decode. A namespace connect
 * creates a Client in the session and hands it to the registered Namespace, whose event results
 * become acknowledgement arguments, and Client.emit queues packets for the next poll. Sessions end
 * on a close packet or, once idle too long, when another handshake arrives.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the app's socket.io servers: the Engine.IO v3 long-polling transport (no websocket
 * upgrade is offered) and Socket.IO v2 packets, as socket.io-client 1.0.0 speaks them, at the engine
 * path {@code /socket.io/}. The original host and path of each socket is its namespace (the setting
 * turns {@code https://app.example:3000/questions} into namespace {@code /app.example:3000/questions}).
 * Each namespace's events are handled by a {@link Namespace}; see {@link LiveQuestions} and {@link Chat}.
 */
public class SocketIo implements HttpHandler {

    static final int PING_INTERVAL = 25000;
    static final int PING_TIMEOUT = 60000;

    /** What a namespace does with its clients. */
    interface Namespace {
        void connect(Client client);

        /** Handles an event; what it returns (or nothing, for null) is the acknowledgement's argument. */
        Object event(Client client, String name, JsonArray args);

        void disconnect(Client client);
    }

    /** One engine connection (a client process's manager). */
    static class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        final Map<String, String> query;
        final Map<String, Client> clients = new ConcurrentHashMap<>();
        volatile long lastSeen = System.currentTimeMillis();

        Session(Map<String, String> query) {
            this.query = query;
        }
    }

    /** One socket: a session joined to a namespace. */
    public static class Client {
        final Session session;
        public final String nsp;
        /** The connection's query parameters (the engine's, overridden by the namespace's). */
        public final Map<String, String> query;
        /** Set by the namespace: whose socket this is. */
        public Object user;

        Client(Session session, String nsp, Map<String, String> query) {
            this.session = session;
            this.nsp = nsp;
            this.query = query;
        }

        /** Sends an event with JSON-able arguments to this socket. */
        public void emit(String event, Object... args) {
            JsonArray packet = new JsonArray();
            packet.add(event);
            for (Object arg : args) packet.add(StandInServer.GSON.toJsonTree(arg));
            session.out.add("42" + prefix(nsp) + packet);
        }
    }

    private final StandInServer server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Namespace> namespaces = new LinkedHashMap<>();
    final Chat chat;

    SocketIo(StandInServer server) {
        this.server = server;
        namespaces.put("/app.example:3000/questions", new LiveQuestions(server));
        chat = new Chat(server);
        namespaces.put(Chat.NSP, chat);
    }

    /** The sockets now connected to a namespace. */
    public List<Client> clients(String nsp) {
        List<Client> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            Client c = s.clients.get(nsp);
            if (c != null) out.add(c);
        }
        return out;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = single(StandInServer.query(ex.getRequestURI().getRawQuery()));
        String sid = query.get("sid");
        if (sid == null) {
            // Idle sessions are closed only here, when a new handshake comes in, whereas a real
            // Engine.IO server closes each one on its own ping-timeout timer.
            expire();
            query.remove("EIO");
            query.remove("transport");
            query.remove("t");
            query.remove("b64");
            Session session = new Session(query);
            sessions.put(session.sid, session);
            String open = "0{\"sid\":\"" + session.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                    + ",\"pingTimeout\":" + PING_TIMEOUT + "}";
            send(ex, payload(Collections.singletonList(open)) + payload(Collections.singletonList("40")));
            return;
        }
        Session session = sessions.get(sid);
        if (session == null) {
            StandInServer.send(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        session.lastSeen = System.currentTimeMillis();
        if ("POST".equals(ex.getRequestMethod())) {
            for (String packet : decodePayload(StandInServer.bodyText(ex))) received(session, packet);
            StandInServer.send(ex, 200, "text/html", "ok");
            return;
        }
        List<String> packets = new ArrayList<>();
        try {
            String first = session.out.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            packets.add(first == null ? "6" : first);
        } catch (InterruptedException e) {
            packets.add("6");
        }
        session.out.drainTo(packets);
        session.lastSeen = System.currentTimeMillis();
        send(ex, payload(packets));
    }

    private void received(Session session, String packet) {
        if (packet.isEmpty()) return;
        switch (packet.charAt(0)) {
            case '1':
                close(session);
                break;
            case '2':
                session.out.add("3" + packet.substring(1));
                break;
            case '4':
                message(session, packet.substring(1));
                break;
            default:
                break;
        }
    }

    /** A Socket.IO v2 packet: type, [/nsp[?query],] [ack id] [JSON]. */
    private void message(Session session, String p) {
        char type = p.charAt(0);
        int i = 1;
        String nsp = "/";
        if (i < p.length() && p.charAt(i) == '/') {
            int comma = p.indexOf(',', i);
            nsp = comma < 0 ? p.substring(i) : p.substring(i, comma);
            i = comma < 0 ? p.length() : comma + 1;
        }
        Map<String, String> query = new LinkedHashMap<>(session.query);
        int q = nsp.indexOf('?');
        if (q >= 0) {
            query.putAll(single(StandInServer.query(nsp.substring(q + 1))));
            nsp = nsp.substring(0, q);
        }
        int idStart = i;
        while (i < p.length() && Character.isDigit(p.charAt(i))) i++;
        String ackId = i > idStart ? p.substring(idStart, i) : null;
        JsonElement data = i < p.length() ? new JsonParser().parse(p.substring(i)) : null;
        Namespace namespace = namespaces.get(nsp);

        if (type == '0') {
            if ("/".equals(nsp)) return;
            if (namespace == null) {
                session.out.add("44" + prefix(nsp) + "\"Invalid namespace\"");
                return;
            }
            Client client = new Client(session, nsp, query);
            session.clients.put(nsp, client);
            server.record(new StandInServer.Request("CONNECT", nsp, StandInServer.GSON.toJson(query), "", Collections.emptyMap()));
            session.out.add("40" + prefix(nsp));
            namespace.connect(client);
        } else if (type == '1') {
            Client client = session.clients.remove(nsp);
            if (client != null && namespace != null) namespace.disconnect(client);
        } else if (type == '2') {
            Client client = session.clients.get(nsp);
            if (client == null || namespace == null || data == null || !data.isJsonArray()) return;
            JsonArray args = data.getAsJsonArray();
            server.record(new StandInServer.Request("EMIT", nsp, null, args.toString(), Collections.emptyMap()));
            String name = args.get(0).getAsString();
            args.remove(0);
            Object ack = namespace.event(client, name, args);
            if (ackId != null) {
                JsonArray ackArgs = new JsonArray();
                if (ack != null) ackArgs.add(StandInServer.GSON.toJsonTree(ack));
                session.out.add("43" + prefix(nsp) + ackId + ackArgs);
            }
        }
    }

    private void close(Session session) {
        sessions.remove(session.sid);
        for (Client client : session.clients.values()) {
            Namespace namespace = namespaces.get(client.nsp);
            if (namespace != null) namespace.disconnect(client);
        }
        session.clients.clear();
        session.out.add("6");
    }

    /** Drops sessions that neither polled nor pinged for longer than the ping timeout. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Session s : new ArrayList<>(sessions.values())) {
            if (now - s.lastSeen > PING_INTERVAL + PING_TIMEOUT) close(s);
        }
    }

    static String prefix(String nsp) {
        return "/".equals(nsp) ? "" : nsp + ",";
    }

    /** Engine.IO v3 text payload: each packet as {@code <length>:<packet>}. */
    static String payload(List<String> packets) {
        StringBuilder out = new StringBuilder();
        for (String p : packets) out.append(p.length()).append(':').append(p);
        return out.toString();
    }

    static List<String> decodePayload(String body) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < body.length()) {
            int colon = body.indexOf(':', i);
            int length = Integer.parseInt(body.substring(i, colon));
            out.add(body.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        return out;
    }

    private static Map<String, String> single(Map<String, List<String>> query) {
        Map<String, String> out = new LinkedHashMap<>();
        query.forEach((k, v) -> out.put(k, v.get(0)));
        return out;
    }

    private static void send(HttpExchange ex, String payload) throws IOException {
        StandInServer.send(ex, 200, "text/plain; charset=UTF-8", payload);
    }
}
