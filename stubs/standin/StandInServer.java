package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for every server the app talks to, on one local HTTP port. The app's setting
 * {@code eventee.server} (see {@code com.ralneno.eventee.util.Endpoints}) turns
 * {@code https://host[:port]/path} into {@code <server>/host[:port]/path}, so each stand-in is found
 * under its original host name as the first path segment. socket.io clients (engine path
 * {@code /socket.io/}) are served by {@link SocketIo}, each original host being a namespace.
 *
 * <p>Adding a stand-in: write a {@link HttpHandler} and add one line to the constructor,
 * {@code register("host[:port]", handler);}. Requests reach it with the full path
 * ({@code /host[:port]/...}); {@link #path(HttpExchange)} gives the part after the host. Every request
 * is recorded before it is handled (see {@link #received()}).
 *
 * <p>Start alone: {@code mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer -Dstandin.port=18080}.
 * In tests: {@code StandInServer server = StandInServer.start();} (a free port, and sets the setting),
 * then {@code server.stop()}.
 */
public class StandInServer {

    /** One request or socket event the server received. */
    public static class Request {
        /** HTTP verb, or "CONNECT" / "EMIT" for socket.io. */
        public final String method;
        /** Full path with the host segment, e.g. "/api.backend.example/api/v1/login"; for socket.io the namespace. */
        public final String path;
        public final String query;
        /** Request body as text (for "EMIT": the event name and arguments as a JSON array). */
        public final String body;
        public final Map<String, String> headers;

        Request(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public JsonElement json() {
            return new JsonParser().parse(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + " " + body;
        }
    }

    static final Gson GSON = new Gson();

    private final Map<String, HttpHandler> handlers = new ConcurrentHashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    final Store store;
    final SocketIo socketIo;
    /** The recording SDK's server (its state, for tests). */
    public final RecordingServer recorder = new RecordingServer();

    public StandInServer(int port) throws IOException {
        store = Store.seeded();
        socketIo = new SocketIo(this);
        register("api.backend.example", new RestApi(this));
        register("socket.io", socketIo);
        register("api.twitter.com", new Twitter(this));
        register("www.instagram.com", new Instagram(this));
        register("images", StandInServer::image);
        register(RecordingServer.HOST, recorder);
        register(RecordingServer.WRITER_HOST, recorder);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Adds a stand-in for one original host (the first path segment of its requests). */
    public void register(String host, HttpHandler handler) {
        handlers.put(host, handler);
    }

    /** Starts a server on a free port and points the app at it (the {@code eventee.server} property). */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(0);
        System.setProperty("eventee.server", server.url());
        return server;
    }

    /**
     * Stops the server. The setting keeps pointing at it, so a request the app still makes once a test
     * is over is refused here instead of going to the real host.
     */
    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Everything received so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests whose method matches and whose path ends with pathEnd, oldest first. */
    public List<Request> received(String method, String pathEnd) {
        List<Request> out = new ArrayList<>();
        for (Request r : received()) {
            if (r.method.equals(method) && r.path.endsWith(pathEnd)) out.add(r);
        }
        return out;
    }

    /** The in-memory data, for tests that prepare or check it. */
    public Store store() {
        return store;
    }

    /** Another user writes to a user in the chat: stored, and emitted to both users' chat sockets. */
    public void chatMessage(long fromUserId, long toUserId, String text) {
        socketIo.chat.send(fromUserId, toUserId, text);
    }

    void record(Request request) {
        received.add(request);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String[] parts = rawPath.split("/", 3);
            String host = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
            HttpHandler handler = handlers.get(host);
            byte[] body = readAll(ex.getRequestBody());
            ex.setStreams(new ByteArrayInputStream(body), null);
            if (handler != socketIo) {
                Map<String, String> headers = new LinkedHashMap<>();
                ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
                record(new Request(ex.getRequestMethod(), URLDecoder.decode(rawPath, "UTF-8"),
                        ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8), headers));
            }
            if (handler == null) {
                send(ex, 404, "{\"error\":\"no stand-in for host " + host + "\"}");
                return;
            }
            handler.handle(ex);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"error\":" + GSON.toJson(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    /** The request path after its host segment, e.g. "/api/v1/login". */
    public static String path(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        int i = path.indexOf('/', 1);
        return i < 0 ? "/" : path.substring(i);
    }

    /** The query parameters (a repeated name keeps every value, in order). */
    public static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return out;
        for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return out;
    }

    public static String param(HttpExchange ex, String name) {
        List<String> v = query(ex.getRequestURI().getRawQuery()).get(name);
        return v == null ? null : v.get(0);
    }

    public static String bodyText(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    public static JsonElement bodyJson(HttpExchange ex) throws IOException {
        String text = bodyText(ex);
        return text.isEmpty() ? null : new JsonParser().parse(text);
    }

    public static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", body);
    }

    public static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Pictures the seed data names (avatars, posts): {@code /images/<name>.png}, a plain tile coloured by the name. */
    private static void image(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = ex.getRequestURI().getPath().hashCode() & 0x7f7f7f | 0x404040;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : rgb ^ 0x202020);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
    }

    /**
     * Runs the stand-ins until the process is stopped, on the port given as the argument, else by the
     * system property {@code standin.port} (which exec:java can take, as -Dexec.args would also reach
     * the build's own exec step), else 18080.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 18080);
        StandInServer server = new StandInServer(port);
        System.out.println("Stand-in servers at " + server.url() + " (run the app with -Deventee.server=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
