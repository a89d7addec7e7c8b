package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * The stand-in servers' in-memory data, loaded from {@code seed.json} beside this class. Seed dates are
 * written for {@code base_date} and moved so that it becomes today; wall-clock times are in the events'
 * zone, which is set to this machine's zone, so the event happens "here" and now. Keys that start with
 * "_" belong to the stand-in and are never sent to the app.
 */
public class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormat.forPattern("yyyy-MM-dd");
    private static final Pattern DATE_TEXT = Pattern.compile("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?");

    /** A user account; {@code profile} is the Profile / UserInfo JSON sent to the app. */
    public static class User {
        public long id;
        public String email;
        public String password;
        public String facebookToken;
        public String deviceId;
        public boolean anonymous;
        /** Seeded networking users who want to meet everyone: a right swipe on them is a match. */
        public boolean wantsToMeet;
        public boolean networking;
        public JsonObject profile = new JsonObject();
        /** userId -> 0 reject, 1 request (this user's swipes). */
        public final Map<Long, Integer> swipes = new LinkedHashMap<>();
        public final Set<Long> favorites = new LinkedHashSet<>();
        public final Set<Long> joined = new LinkedHashSet<>();
    }

    public final String zone = DateTimeZone.getDefault().getID();
    private final AtomicLong ids = new AtomicLong(5000);
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** EventInfo JSON by id, with the stand-in's own keys: _pin, _code, _days, _abouts, _feeds. */
    public final Map<Long, JsonObject> events = new LinkedHashMap<>();
    public final List<JsonObject> reviews = new ArrayList<>();
    /** Bodies of attendee statistics and beacon detections, as received. */
    public final List<JsonElement> statistics = new ArrayList<>();
    public final List<JsonElement> beaconDetections = new ArrayList<>();
    /** Live questions (see {@link LiveQuestions}); "_voters" lists who up-voted. */
    public final List<JsonObject> questions = new ArrayList<>();
    final AtomicLong questionIds = new AtomicLong(100);
    /** Discussion hash -> the user it names. */
    final Map<String, String> discussionHashes = new LinkedHashMap<>();
    /** Chat messages (see {@link Chat}). */
    public final List<JsonObject> messages = new ArrayList<>();
    /** The seed's "twitter" (users, tweets) and "instagram" (accounts, posts) parts. */
    final JsonObject twitter;
    final JsonObject instagram;

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("standin/seed.json is not on the class path");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Store(seed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Store(JsonObject seed) {
        int shift = org.joda.time.Days.daysBetween(LocalDate.parse(seed.get("base_date").getAsString()),
                LocalDate.now()).getDays();
        seed = shiftDates(seed, shift).getAsJsonObject();
        twitter = seed.getAsJsonObject("twitter");
        instagram = seed.getAsJsonObject("instagram");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.id = u.get("id").getAsLong();
            user.email = string(u, "_email");
            user.password = string(u, "_password");
            user.wantsToMeet = u.has("_wants_to_meet") && u.get("_wants_to_meet").getAsBoolean();
            user.networking = user.wantsToMeet || u.has("_networking") && u.get("_networking").getAsBoolean();
            user.profile = publicCopy(u);
            users.put(user.id, user);
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            event.addProperty("timezone", zone);
            events.put(event.get("id").getAsLong(), event);
            for (Entry<String, JsonElement> day : event.getAsJsonObject("_days").entrySet()) {
                for (String list : new String[]{"lectures", "pauses"}) {
                    for (JsonElement item : day.getValue().getAsJsonObject().getAsJsonArray(list)) {
                        toInstant(item.getAsJsonObject(), "start");
                        toInstant(item.getAsJsonObject(), "end");
                    }
                }
            }
            for (JsonElement f : event.has("_feeds") ? event.getAsJsonArray("_feeds") : new JsonArray()) {
                toInstant(f.getAsJsonObject(), "created_at");
            }
            for (JsonElement r : event.has("_reviews") ? event.getAsJsonArray("_reviews") : new JsonArray()) {
                toInstant(r.getAsJsonObject(), "created_at");
                toInstant(r.getAsJsonObject(), "updated_at");
                reviews.add(r.getAsJsonObject());
            }
            event.remove("_reviews");
            for (JsonElement q : event.has("_questions") ? event.getAsJsonArray("_questions") : new JsonArray()) {
                JsonObject question = q.getAsJsonObject();
                toInstant(question, "created_at");
                question.addProperty("id", questionIds.incrementAndGet());
                question.add("updated_at", question.get("created_at"));
                question.addProperty("upvotes", question.getAsJsonArray("_voters").size());
                questions.add(question);
            }
            event.remove("_questions");
        }
    }

    public synchronized long newId() {
        return ids.incrementAndGet();
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    public synchronized User addUser(String name, String email) {
        User u = new User();
        u.id = newId();
        u.email = email;
        u.profile.addProperty("id", u.id);
        u.profile.addProperty("name", name);
        if (email != null) u.profile.addProperty("email", email);
        users.put(u.id, u);
        return u;
    }

    public synchronized JsonObject event(long id) {
        return events.get(id);
    }

    /** All lectures of an event, over its days. */
    public synchronized List<JsonObject> lectures(long eventId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject event = events.get(eventId);
        if (event == null) return out;
        for (Entry<String, JsonElement> day : event.getAsJsonObject("_days").entrySet()) {
            for (JsonElement l : day.getValue().getAsJsonObject().getAsJsonArray("lectures")) out.add(l.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject lecture(long lectureId) {
        for (Long eventId : events.keySet()) {
            for (JsonObject l : lectures(eventId)) {
                if (l.get("id").getAsLong() == lectureId) return l;
            }
        }
        return null;
    }

    /** The event's JSON without the stand-in's own keys (the PIN is never sent). */
    public synchronized JsonObject eventInfo(long id) {
        JsonObject event = events.get(id);
        if (event == null) return null;
        JsonObject out = publicCopy(event);
        out.addProperty("pin_code", "");
        return out;
    }

    /** A copy without the keys that start with "_". */
    static JsonObject publicCopy(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" in UTC, the form the app's models read times in. */
    static String now() {
        return DATE_TIME.withZoneUTC().print(System.currentTimeMillis());
    }

    /** Local wall-clock "yyyy-MM-dd HH:mm:ss" (this machine's zone) to the same text in UTC. */
    private void toInstant(JsonObject o, String key) {
        String local = string(o, key);
        if (local == null) return;
        long millis = LocalDateTime.parse(local, DATE_TIME).toDateTime(DateTimeZone.forID(zone)).getMillis();
        o.addProperty(key, DATE_TIME.withZoneUTC().print(millis));
    }

    private static JsonElement shiftDates(JsonElement e, int days) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                String key = DATE_TEXT.matcher(entry.getKey()).matches() ? shift(entry.getKey(), days) : entry.getKey();
                out.add(key, shiftDates(entry.getValue(), days));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(shiftDates(item, days));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && DATE_TEXT.matcher(e.getAsString()).matches()) {
            return new JsonPrimitive(shift(e.getAsString(), days));
        }
        return e;
    }

    private static String shift(String text, int days) {
        if (text.length() == 10) return LocalDate.parse(text, DATE).plusDays(days).toString(DATE);
        return LocalDateTime.parse(text, DATE_TIME).plusDays(days).toString(DATE_TIME);
    }
}
