/*
 * Answers the app's REST calls from the shared Store, and all routes except photo downloads run
 * while holding the store's lock. The method and the path, with the /api/ prefix removed and each
 * all-digit segment turned into {id}, form a shape that is matched in stages. The sign-in and
 * token routes need no token. Every other route needs a bearer token that names a known user, and
 * goes in turn to the profile routes, the event list, event codes, the personal, review and feed
 * helpers, and last eventRoute, which is reached only when the first number in the path names an
 * event. Profile photos sent as data URLs are decoded, kept in memory by user id and served back
 * under /photos/. Feed ranks and interactions are stored per user id inside each feed object and
 * totalled by feedFor whenever a feed is returned, while networking matches are worked out from
 * the swipes that users post.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Stands in for the app's REST API, {@code https://api.backend.example/api/} ({@code EventeeApi}), with
 * real in-memory storage ({@link Store}). Tokens are HS256 JWTs whose subject is the user id and
 * which carry {@code exp}; {@code GET v1/token} swaps a validly signed token, expired or not, for a
 * new one. JSON names are those of the app's Gson models and bodies; the request keys read are:
 * register {name, email, password, device_id}; login {email, password}; anonymous {device_id};
 * facebook {access_token}; reset {email}; join {pin}; favourites {ids}; rank {rank} (1, -1 or 0);
 * interact {type}; match {user_id, type} (1 request, 0 reject). Error bodies: a wrong password gives
 * 401 {"password": message}, a taken e-mail 422 {"email": [message]}.
 */
public class RestApi implements HttpHandler {

    /** How long a token issued by this server lives. */
    public static long tokenLifetimeMillis = 60 * 60 * 1000L;
    private static final byte[] KEY = "stand-in server signing key, not a secret".getBytes(StandardCharsets.UTF_8);
    private static final Pattern ID = Pattern.compile("\\d+");

    private final StandInServer server;
    private final Store store;
    private final Map<Long, byte[]> photos = new ConcurrentHashMap<>();

    RestApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** A token for the user that expires after ttlMillis (negative: already expired). */
    public static String token(long userId, long ttlMillis) {
        long now = System.currentTimeMillis();
        return Jwts.builder()
                .setSubject(String.valueOf(userId))
                .setIssuedAt(new Date(now))
                .setExpiration(new Date(now + ttlMillis))
                .signWith(SignatureAlgorithm.HS256, KEY)
                .compact();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = StandInServer.path(ex);
        if (path.startsWith("/photos/")) {
            byte[] photo = photos.get(Long.parseLong(path.substring(8)));
            if (photo == null) {
                StandInServer.send(ex, 404, "");
            } else {
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(200, photo.length);
                ex.getResponseBody().write(photo);
            }
            return;
        }
        String route = ex.getRequestMethod() + " " + path.replaceFirst("^/api/", "");
        List<Long> ids = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (ID.matcher(segment).matches()) ids.add(Long.parseLong(segment));
        }
        String shape = route.replaceAll("/\\d+(?=/|$)", "/{id}");
        JsonElement body = StandInServer.bodyJson(ex);
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();

        synchronized (store) {
            switch (shape) {
                case "POST v1/register": {
                    String email = text(in, "email");
                    if (email == null || store.userByEmail(email) != null) {
                        reply(ex, 422, "{\"email\":[\"The email has already been taken.\"]}");
                        return;
                    }
                    Store.User u = store.addUser(text(in, "username", "name"), email);
                    u.password = text(in, "password");
                    u.deviceId = text(in, "device_id", "deviceId");
                    reply(ex, 200, tokenJson(u.id));
                    return;
                }
                case "POST v1/login": {
                    Store.User u = store.userByEmail(text(in, "email"));
                    if (u == null || u.password == null || !u.password.equals(text(in, "password"))) {
                        reply(ex, 401, "{\"password\":\"These credentials do not match our records.\"}");
                        return;
                    }
                    reply(ex, 200, tokenJson(u.id));
                    return;
                }
                case "POST v1/login/anonymous": {
                    String device = text(in, "device_id", "deviceId");
                    Store.User u = null;
                    for (Store.User x : store.users.values()) {
                        if (x.anonymous && device != null && device.equals(x.deviceId)) u = x;
                    }
                    if (u == null) {
                        u = store.addUser("Anonymous", null);
                        u.anonymous = true;
                        u.deviceId = device;
                    }
                    reply(ex, 200, tokenJson(u.id));
                    return;
                }
                case "POST v1/login/facebook": {
                    String fbToken = text(in, "access_token", "token", "accessToken");
                    if (fbToken == null || fbToken.isEmpty()) {
                        reply(ex, 401, "{\"error\":\"Facebook token missing\"}");
                        return;
                    }
                    Store.User u = null;
                    for (Store.User x : store.users.values()) {
                        if (fbToken.equals(x.facebookToken)) u = x;
                    }
                    if (u == null) {
                        u = store.addUser("Facebook user", null);
                        u.facebookToken = fbToken;
                    }
                    reply(ex, 200, tokenJson(u.id));
                    return;
                }
                case "PUT v1/reset/send": {
                    if (store.userByEmail(text(in, "email")) == null) {
                        reply(ex, 422, "{\"email\":\"We can't find a user with that e-mail address.\"}");
                    } else {
                        reply(ex, 200, "");
                    }
                    return;
                }
                case "GET v1/token": {
                    Long id = userId(ex, true);
                    if (id == null) {
                        reply(ex, 401, "{\"error\":\"token_invalid\"}");
                    } else {
                        reply(ex, 200, tokenJson(id));
                    }
                    return;
                }
                default:
                    break;
            }

            Long userId = userId(ex, false);
            Store.User me = userId == null ? null : store.user(userId);
            if (me == null) {
                reply(ex, 401, "{\"error\":\"token_invalid\"}");
                return;
            }
            switch (shape) {
                case "GET v1/me":
                    reply(ex, 200, me.profile.toString());
                    return;
                case "POST v1/me": {
                    for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                        if (!e.getKey().equals("id") && !e.getKey().equals("offline")) me.profile.add(e.getKey(), e.getValue());
                    }
                    String photo = Store.string(me.profile, "photo");
                    if (photo != null && photo.startsWith("data:")) {
                        photos.put(me.id, Base64.getMimeDecoder().decode(photo.substring(photo.indexOf(',') + 1)));
                        String url = server.url() + "/api.backend.example/photos/" + me.id;
                        me.profile.addProperty("photo", url);
                        me.profile.addProperty("thumbnail", url);
                    }
                    reply(ex, 200, me.profile.toString());
                    return;
                }
                default:
                    break;
            }
            JsonObject event = ids.isEmpty() ? null : store.event(ids.get(0));
            switch (shape) {
                case "GET v1/events": {
                    JsonArray out = new JsonArray();
                    for (Long id : store.events.keySet()) out.add(store.eventInfo(id));
                    reply(ex, 200, out.toString());
                    return;
                }
                default:
                    break;
            }
            if (shape.startsWith("GET v1/event/code/")) {
                String code = path.substring(path.lastIndexOf('/') + 1);
                for (Map.Entry<Long, JsonObject> e : store.events.entrySet()) {
                    if (code.equalsIgnoreCase(Store.string(e.getValue(), "_code"))) {
                        reply(ex, 200, store.eventInfo(e.getKey()).toString());
                        return;
                    }
                }
                reply(ex, 404, "{\"error\":\"No event with this code\"}");
                return;
            }
            if (shape.startsWith("POST v2/favorites") || shape.startsWith("DELETE v2/favorites")
                    || shape.equals("GET v1/me/favorites") || shape.equals("GET v1/me/reviews")
                    || shape.equals("POST v2/beacon/detected")) {
                personal(ex, shape, me, body, in);
                return;
            }
            if (shape.startsWith("GET v1/lectures/{id}/reviews") || shape.startsWith("POST v1/lectures/{id}/reviews")) {
                reviews(ex, shape, me, ids.get(0), in);
                return;
            }
            if (shape.startsWith("POST v1/feed/{id}/")) {
                feed(ex, shape, me, ids.get(0), in);
                return;
            }
            if (event == null) {
                reply(ex, 404, "{\"error\":\"Not found\"}");
                return;
            }
            eventRoute(ex, shape, me, ids.get(0), event, body, in);
        }
    }

    private void eventRoute(HttpExchange ex, String shape, Store.User me, long eventId, JsonObject event,
                            JsonElement body, JsonObject in) throws IOException {
        switch (shape) {
            case "GET v1/event/{id}":
                reply(ex, 200, store.eventInfo(eventId).toString());
                return;
            case "GET v1/event/{id}/all": {
                String date = StandInServer.param(ex, "date");
                JsonElement day = date == null ? null : event.getAsJsonObject("_days").get(date);
                if (day == null) {
                    reply(ex, 404, "{\"error\":\"No programme on this day\"}");
                } else {
                    reply(ex, 200, day.toString());
                }
                return;
            }
            case "POST v2/event/{id}/join": {
                String pin = Store.string(event, "_pin");
                if (event.get("locked").getAsBoolean() && pin != null && !pin.equals(text(in, "pin", "pin_code"))) {
                    reply(ex, 403, "{\"pin_code\":\"Wrong PIN\"}");
                    return;
                }
                me.joined.add(eventId);
                JsonObject out = new JsonObject();
                out.addProperty("role", me.profile.has("_role") ? Store.string(me.profile, "_role") : "v");
                out.addProperty("networking", me.networking);
                reply(ex, 200, out.toString());
                return;
            }
            case "POST v1/event/{id}/attendee":
                store.statistics.add(body);
                reply(ex, 200, "");
                return;
            case "GET v1/event/{id}/abouts":
                reply(ex, 200, array(event, "_abouts").toString());
                return;
            case "GET v1/event/{id}/feeds/sent":
                reply(ex, 200, feeds(event, me, 0, Integer.MAX_VALUE).toString());
                return;
            case "GET v1/test/{id}": {
                String offset = StandInServer.param(ex, "offset");
                String count = StandInServer.param(ex, "count");
                reply(ex, 200, feeds(event, me, offset == null ? 0 : Integer.parseInt(offset),
                        count == null ? Integer.MAX_VALUE : Integer.parseInt(count)).toString());
                return;
            }
            case "POST v2/event/{id}/networking":
                me.networking = true;
                reply(ex, 200, "");
                return;
            case "GET v2/event/{id}/networking/users": {
                String limitText = StandInServer.param(ex, "limit");
                int limit = limitText == null ? Integer.MAX_VALUE : Integer.parseInt(limitText);
                JsonArray users = new JsonArray();
                for (Store.User u : store.users.values()) {
                    if (u != me && u.networking && !me.swipes.containsKey(u.id) && users.size() < limit) {
                        users.add(userInfo(u, 3));
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("count", users.size());
                out.add("users", users);
                reply(ex, 200, out.toString());
                return;
            }
            case "POST v2/event/{id}/networking/match": {
                long other = Long.parseLong(text(in, "user_id", "userId"));
                int type = Integer.parseInt(text(in, "match_type", "matchType", "type"));
                me.swipes.put(other, type);
                JsonObject out = new JsonObject();
                out.addProperty("matched", matched(me, store.user(other)));
                reply(ex, 200, out.toString());
                return;
            }
            case "GET v2/event/{id}/networking/friends": {
                JsonArray out = new JsonArray();
                for (Store.User u : store.users.values()) {
                    if (matched(me, u)) {
                        JsonObject friend = userInfo(u, 2);
                        for (JsonObject m : store.messages) {
                            long from = m.get("from_user_id").getAsLong();
                            long to = m.get("to_user_id").getAsLong();
                            if (from == me.id && to == u.id || from == u.id && to == me.id) friend.add("last_message", m);
                        }
                        out.add(friend);
                    }
                }
                reply(ex, 200, out.toString());
                return;
            }
            default:
                reply(ex, 404, "{\"error\":\"Not found\"}");
        }
    }

    private void personal(HttpExchange ex, String shape, Store.User me, JsonElement body, JsonObject in) throws IOException {
        switch (shape) {
            case "GET v1/me/favorites": {
                JsonArray out = new JsonArray();
                for (Long id : me.favorites) out.add(id);
                reply(ex, 200, out.toString());
                return;
            }
            case "POST v2/favorites": {
                JsonArray out = new JsonArray();
                JsonElement ids = in.has("ids") ? in.get("ids") : in.get("lecture_ids");
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject lecture = store.lecture(id.getAsLong());
                    if (lecture != null) {
                        me.favorites.add(id.getAsLong());
                        out.add(lecture);
                    }
                }
                reply(ex, 200, out.toString());
                return;
            }
            case "DELETE v2/favorites": {
                List<String> ids = StandInServer.query(ex.getRequestURI().getRawQuery()).get("ids[]");
                if (ids != null) {
                    for (String id : ids) me.favorites.remove(Long.parseLong(id));
                }
                reply(ex, 200, "");
                return;
            }
            case "GET v1/me/reviews": {
                JsonArray out = new JsonArray();
                for (JsonObject r : store.reviews) {
                    if (r.has("user_id") && r.get("user_id").getAsLong() == me.id) out.add(r);
                }
                reply(ex, 200, out.toString());
                return;
            }
            case "POST v2/beacon/detected":
                store.beaconDetections.add(body);
                reply(ex, 200, "");
                return;
            default:
                reply(ex, 404, "{\"error\":\"Not found\"}");
        }
    }

    private void reviews(HttpExchange ex, String shape, Store.User me, long lectureId, JsonObject in) throws IOException {
        if (store.lecture(lectureId) == null) {
            reply(ex, 404, "{\"error\":\"No such lecture\"}");
            return;
        }
        if (shape.startsWith("GET")) {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.reviews) {
                if (r.get("lecture_id").getAsLong() == lectureId) out.add(r);
            }
            reply(ex, 200, out.toString());
            return;
        }
        JsonObject review = null;
        for (JsonObject r : store.reviews) {
            if (r.get("lecture_id").getAsLong() == lectureId && r.has("user_id") && r.get("user_id").getAsLong() == me.id) {
                review = r;
            }
        }
        String now = Store.now();
        if (review == null) {
            review = new JsonObject();
            review.addProperty("id", store.newId());
            review.addProperty("created_at", now);
            store.reviews.add(review);
        }
        review.addProperty("lecture_id", lectureId);
        review.addProperty("user_id", me.id);
        review.add("stars", in.get("stars"));
        review.add("comment", in.get("comment"));
        review.addProperty("updated_at", now);
        review.addProperty("username", Store.string(me.profile, "name"));
        review.addProperty("userphoto", Store.string(me.profile, "thumbnail"));
        review.addProperty("offline", false);
        reply(ex, 200, review.toString());
    }

    private void feed(HttpExchange ex, String shape, Store.User me, long feedId, JsonObject in) throws IOException {
        for (JsonObject event : store.events.values()) {
            for (JsonElement f : array(event, "_feeds")) {
                JsonObject feed = f.getAsJsonObject();
                if (feed.get("id").getAsLong() != feedId) continue;
                if (shape.endsWith("/rank")) {
                    ranks(feed).addProperty(String.valueOf(me.id), in.get("rank").getAsInt());
                } else {
                    interactions(feed).addProperty(String.valueOf(me.id), text(in, "type", "interaction"));
                }
                reply(ex, 200, feedFor(feed, me).toString());
                return;
            }
        }
        reply(ex, 404, "{\"error\":\"No such feed\"}");
    }

    private JsonArray feeds(JsonObject event, Store.User me, int offset, int count) {
        JsonArray all = array(event, "_feeds");
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && out.size() < count; i++) out.add(feedFor(all.get(i).getAsJsonObject(), me));
        return out;
    }

    /** The feed as this user sees it: its own rank (1 up, -1 down, 0 none), all users' ups and downs. */
    private static JsonObject feedFor(JsonObject feed, Store.User me) {
        JsonObject out = Store.publicCopy(feed);
        JsonElement rank = ranks(feed).get(String.valueOf(me.id));
        int positive = 0;
        int negative = 0;
        for (Map.Entry<String, JsonElement> e : ranks(feed).entrySet()) {
            if (e.getValue().getAsInt() > 0) positive++;
            if (e.getValue().getAsInt() < 0) negative++;
        }
        out.addProperty("rank", rank == null ? 0 : rank.getAsInt());
        out.addProperty("positive", positive);
        out.addProperty("negative", negative);
        out.addProperty("interacted", interactions(feed).has(String.valueOf(me.id)));
        return out;
    }

    private static JsonObject ranks(JsonObject feed) {
        if (!feed.has("_ranks")) feed.add("_ranks", new JsonObject());
        return feed.getAsJsonObject("_ranks");
    }

    private static JsonObject interactions(JsonObject feed) {
        if (!feed.has("_interactions")) feed.add("_interactions", new JsonObject());
        return feed.getAsJsonObject("_interactions");
    }

    /** Both asked to meet: a right swipe (1) each way, or a seeded user who wants to meet everyone. */
    private static boolean matched(Store.User me, Store.User other) {
        if (other == null || other == me) return false;
        Integer mine = me.swipes.get(other.id);
        Integer theirs = other.swipes.get(me.id);
        return mine != null && mine == 1 && ((theirs != null && theirs == 1) || (theirs == null && other.wantsToMeet));
    }

    private static JsonObject userInfo(Store.User u, int matchType) {
        JsonObject out = Store.publicCopy(u.profile);
        out.addProperty("matchType", matchType);
        out.addProperty("network", u.networking);
        return out;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The user id of the request's bearer token; null when missing, badly signed, or expired (unless allowed). */
    private Long userId(HttpExchange ex, boolean allowExpired) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return userIdOf(store, auth.substring(7), allowExpired);
    }

    /** The known user a valid, unexpired token of this server names, or null. */
    static Long userIdOf(Store store, String token) {
        return userIdOf(store, token, false);
    }

    private static Long userIdOf(Store store, String token, boolean allowExpired) {
        if (token == null) return null;
        Claims claims;
        try {
            claims = Jwts.parser().setSigningKey(KEY).parseClaimsJws(token).getBody();
        } catch (ExpiredJwtException e) {
            if (!allowExpired) return null;
            claims = e.getClaims();
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
        long id = Long.parseLong(claims.getSubject());
        return store.user(id) == null ? null : id;
    }

    private static String tokenJson(long userId) {
        JsonObject out = new JsonObject();
        out.addProperty("token", token(userId, tokenLifetimeMillis));
        return out.toString();
    }

    private static String text(JsonObject in, String... names) {
        for (String name : names) {
            JsonElement e = in.get(name);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        StandInServer.send(ex, status, json);
    }
}
