/*
 * Handles only POST requests and routes each path to one of five handlers while holding this
 * object's lock, so the project and recording maps stay consistent with the synchronized readers.
 * A check creates the key's project and visitor and returns that project's settings. An init with
 * lookup "find" opens a recording for a known project and visitor, and identify updates a visitor.
 * The events and write calls attach event batches and multipart videos to the recording named by
 * rid. Everything is kept in memory for tests to read.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the recording SDK's server (com/cyvazo, reached through its network.ApiClientFactory):
 * on {@link #HOST} the user check ({@code rec/check/mobile/}), the recording init ({@code rec/init/mobile},
 * lookup "find") and identify ({@code rec/identify/}); on {@link #WRITER_HOST}, the writer host its check
 * reply names, the event batches ({@code rec/events/mobile}) and the videos ({@code write}, multipart).
 * A project is made for each SDK key on its first check; visitors, recordings, events and videos are kept
 * in memory, for tests to read.
 */
public class RecordingServer implements HttpHandler {

    public static final String HOST = "recorder.example";
    public static final String WRITER_HOST = "writer.recorder.example";

    /** An SDK key's project, with the settings the check reply hands out. */
    public static class Project {
        public final String key;
        public final String pid = newId();
        public boolean recordingAllowed = true;
        public boolean analyticsAllowed = true;
        public String storeGroup = "default";
        public int framerate = 2;
        public int targetHeight = 640;
        public float quality = 0.5f;
        public int maxRecordDuration = 600;
        public final Map<String, Visitor> visitors = new LinkedHashMap<>();

        Project(String key) {
            this.key = key;
        }
    }

    /** A device of a project; uid and props are set by the check or by identify. */
    public static class Visitor {
        public final String vid = newId();
        public String uid;
        public String props;
        public JsonObject deviceProps;
        public int identified;
    }

    /** One sub-session's recording, made by the "find" request. */
    public static class Recording {
        public final String sid = newId();
        public final String rid = newId();
        public final String pid;
        public final String vid;
        public final JsonObject request;
        public final List<JsonObject> events = new ArrayList<>();
        public final List<Video> videos = new ArrayList<>();

        Recording(String pid, String vid, JsonObject request) {
            this.pid = pid;
            this.vid = vid;
            this.request = request;
        }

        public String playUrl() {
            return "https://" + HOST + "/play/" + pid + "/" + rid;
        }
    }

    /** One uploaded video with the session file and recording info sent beside it. */
    public static class Video {
        public String fileName;
        public byte[] data;
        public JsonObject session;
        public JsonObject info;
        public String group;
        public String serverHost;
        public long duration;
    }

    private final Map<String, Project> projects = new LinkedHashMap<>();
    private final Map<String, Recording> recordings = new LinkedHashMap<>();

    /** The project of an SDK key, or null before its first check. */
    public synchronized Project project(String key) {
        return projects.get(key);
    }

    /** Every recording made so far, oldest first. */
    public synchronized List<Recording> recordings() {
        return new ArrayList<>(recordings.values());
    }

    /** Every event received so far, across recordings, oldest first. */
    public synchronized List<JsonObject> events() {
        List<JsonObject> all = new ArrayList<>();
        for (Recording r : recordings.values()) all.addAll(r.events);
        return all;
    }

    /** The visitor of that id in any project, or null. */
    public synchronized Visitor visitor(String vid) {
        for (Project p : projects.values()) {
            Visitor v = p.visitors.get(vid);
            if (v != null) return v;
        }
        return null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = StandInServer.path(ex);
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "method not allowed");
            return;
        }
        synchronized (this) {
            switch (path) {
                case "/rec/check/mobile/": check(ex); break;
                case "/rec/init/mobile": init(ex); break;
                case "/rec/identify/": identify(ex); break;
                case "/rec/events/mobile": events(ex); break;
                case "/write": write(ex); break;
                default: reply(ex, 404, "no such call: " + path);
            }
        }
    }

    private void check(HttpExchange ex) throws IOException {
        JsonObject body = StandInServer.bodyJson(ex).getAsJsonObject();
        String key = Store.string(body, "key");
        if (key == null || key.isEmpty() || key.equals("NOT_DEFINED")) {
            reply(ex, 401, "no SDK key");
            return;
        }
        // Settings start at the Project field defaults and stay there unless a test changes them
        // on the object returned by project(key).
        Project project = projects.computeIfAbsent(key, Project::new);
        String vid = Store.string(body, "vid");
        Visitor visitor = vid == null ? null : project.visitors.get(vid);
        if (visitor == null) {
            visitor = new Visitor();
            project.visitors.put(visitor.vid, visitor);
        }
        if (Store.string(body, "uid") != null) visitor.uid = Store.string(body, "uid");
        if (Store.string(body, "user_props") != null) visitor.props = Store.string(body, "user_props");
        if (body.has("device_props")) visitor.deviceProps = body.getAsJsonObject("device_props");

        JsonObject recording = new JsonObject();
        recording.addProperty("ok", project.recordingAllowed);
        recording.addProperty("writerHost", WRITER_HOST);
        recording.addProperty("assetsHost", WRITER_HOST);
        recording.addProperty("screenshotsHost", WRITER_HOST);
        recording.add("screenshotsNames", new JsonArray());
        JsonObject analytics = new JsonObject();
        analytics.addProperty("ok", project.analyticsAllowed);
        analytics.addProperty("writerHost", WRITER_HOST);
        JsonObject options = new JsonObject();
        options.addProperty("storeGroup", project.storeGroup);
        options.addProperty("mobileFramerate", project.framerate);
        options.addProperty("mobileTargetHeight", project.targetHeight);
        options.addProperty("mobileQuality", project.quality);
        options.addProperty("maxRecordDuration", project.maxRecordDuration);

        JsonObject out = ok();
        out.addProperty("pid", project.pid);
        out.addProperty("vid", visitor.vid);
        out.add("recording", recording);
        out.add("analytics", analytics);
        out.add("options", options);
        StandInServer.send(ex, 200, out.toString());
    }

    private void init(HttpExchange ex) throws IOException {
        JsonObject body = StandInServer.bodyJson(ex).getAsJsonObject();
        Project project = projects.get(StandInServer.param(ex, "sid"));
        if (!"find".equals(StandInServer.param(ex, "lookup"))) {
            reply(ex, 400, "unknown lookup");
        } else if (project == null || !project.pid.equals(Store.string(body, "pid"))) {
            reply(ex, 404, "unknown project");
        } else if (!project.visitors.containsKey(Store.string(body, "vid"))) {
            reply(ex, 404, "unknown visitor");
        } else {
            Recording recording = new Recording(project.pid, Store.string(body, "vid"), body);
            recordings.put(recording.rid, recording);
            JsonObject out = ok();
            out.addProperty("sid", recording.sid);
            out.addProperty("rid", recording.rid);
            out.addProperty("playUrl", recording.playUrl());
            StandInServer.send(ex, 200, out.toString());
        }
    }

    private void identify(HttpExchange ex) throws IOException {
        JsonObject body = StandInServer.bodyJson(ex).getAsJsonObject();
        Visitor visitor = visitor(Store.string(body, "vid"));
        if (visitor == null || Store.string(body, "uid") == null) {
            reply(ex, 404, "unknown visitor");
            return;
        }
        visitor.uid = Store.string(body, "uid");
        visitor.props = Store.string(body, "props");
        visitor.identified++;
        StandInServer.send(ex, 200, ok().toString());
    }

    private void events(HttpExchange ex) throws IOException {
        Recording recording = recordings.get(StandInServer.param(ex, "rid"));
        if (recording == null || !recording.sid.equals(StandInServer.param(ex, "sid"))
                || !recording.vid.equals(StandInServer.param(ex, "vid"))
                || !recording.pid.equals(StandInServer.param(ex, "pid"))) {
            reply(ex, 404, "unknown recording");
            return;
        }
        for (JsonElement event : StandInServer.bodyJson(ex).getAsJsonArray()) {
            recording.events.add(event.getAsJsonObject());
        }
        StandInServer.send(ex, 200, ok().toString());
    }

    private void write(HttpExchange ex) throws IOException {
        Recording recording = recordings.get(StandInServer.param(ex, "rid"));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (recording == null) {
            reply(ex, 404, "unknown recording");
            return;
        }
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            reply(ex, 400, "multipart body expected");
            return;
        }
        byte[] body = StandInServer.readAll(ex.getRequestBody());
        // This multipart reader keeps only each part's Content-Disposition name and filename.
        // Other part headers, such as a part's own Content-Type, are dropped.
        Map<String, Part> parts = parts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        Part video = parts.get("video_data");
        if (video == null || !parts.containsKey("event_data") || !parts.containsKey("record_data")) {
            reply(ex, 400, "video_data, event_data and record_data expected");
            return;
        }
        Video v = new Video();
        v.fileName = video.fileName;
        v.data = video.data;
        v.session = new JsonParser().parse(parts.get("event_data").text()).getAsJsonObject();
        v.info = new JsonParser().parse(parts.get("record_data").text()).getAsJsonObject();
        v.group = StandInServer.param(ex, "group");
        v.serverHost = StandInServer.param(ex, "serverHost");
        v.duration = Long.parseLong(StandInServer.param(ex, "duration"));
        recording.videos.add(v);
        StandInServer.send(ex, 200, "");
    }

    private static final class Part {
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> parts(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading line break: look for it after a virtual one.
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        if (start < 0) return parts;
        int pos = start + boundary.length() + 2;
        while (pos + 2 <= body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || end < 0) break;
            String headers = new String(body, pos + 2, headersEnd - pos - 2, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                name = attribute(line, "name");
                part.fileName = attribute(line, "filename");
            }
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
            if (name != null) parts.put(name, part);
            pos = end + delimiter.length;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("ok", true);
        return out;
    }

    private static void reply(HttpExchange ex, int status, String error) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("ok", false);
        out.addProperty("error", error);
        StandInServer.send(ex, status, out.toString());
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
