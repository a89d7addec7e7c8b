/*
 * Answers the app's Twitter calls from the seeded tweets: a token request with Basic auth and
 * client_credentials yields a random bearer token kept in memory, and timeline or search requests
 * carrying one get seeded tweets, newest first, shaped as status JSON.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the Twitter REST API as twitter4j 4.0.7 calls it for the app ({@code TwitterUtil}):
 * the application-only token ({@code POST /oauth2/token}, grant_type=client_credentials with Basic
 * auth), {@code GET /1.1/statuses/user_timeline.json} (screen_name, page, count) and
 * {@code GET /1.1/search/tweets.json} (q as "#a OR #b" or "a OR b", count, max_id), both with that bearer token.
 * Tweets come from seed.json ("twitter"), newest first.
 */
class Twitter implements HttpHandler {

    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    private final StandInServer server;
    private final Store store;
    private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<>());

    Twitter(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = StandInServer.path(ex);
        if (path.equals("/oauth2/token") && "POST".equals(ex.getRequestMethod())) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the auth scheme and the grant type are checked; the Basic credentials
            // themselves are never compared, whereas Twitter rejects an unknown consumer key or
            // secret.
            if (auth == null || !auth.startsWith("Basic ") || !StandInServer.bodyText(ex).contains("grant_type=client_credentials")) {
                StandInServer.send(ex, 403, "{\"errors\":[{\"code\":99,\"message\":\"Unable to verify your credentials\"}]}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            StandInServer.send(ex, 200, "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            StandInServer.send(ex, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
            return;
        }
        int count = number(StandInServer.param(ex, "count"), 20);
        if (path.equals("/1.1/statuses/user_timeline.json")) {
            String screenName = StandInServer.param(ex, "screen_name");
            int page = number(StandInServer.param(ex, "page"), 1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : tweets()) {
                if (t.get("user").getAsString().equalsIgnoreCase(screenName)) mine.add(t);
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * count; i >= 0 && i < mine.size() && out.size() < count; i++) out.add(status(mine.get(i)));
            StandInServer.send(ex, 200, out.toString());
        } else if (path.equals("/1.1/search/tweets.json")) {
            String q = StandInServer.param(ex, "q");
            // Search reads only q, count and max_id; since_id and Twitter's other search options
            // are ignored here.
            long maxId = number(StandInServer.param(ex, "max_id"), Long.MAX_VALUE);
            List<String> terms = new ArrayList<>();
            for (String term : q == null ? new String[0] : q.split(" OR ")) terms.add(term.trim().toLowerCase(Locale.US));
            JsonArray statuses = new JsonArray();
            for (JsonObject t : tweets()) {
                Set<String> words = new HashSet<>(Arrays.asList(t.get("text").getAsString().toLowerCase(Locale.US).split("[^#\\w]+")));
                boolean match = false;
                // a bare word also finds the hashtag, as on Twitter
                for (String term : terms) match |= words.contains(term) || words.contains("#" + term);
                if (match && t.get("id").getAsLong() <= maxId && statuses.size() < count) statuses.add(status(t));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("completed_in", 0.001);
            meta.addProperty("count", count);
            meta.addProperty("max_id", statuses.size() == 0 ? 0 : statuses.get(0).getAsJsonObject().get("id").getAsLong());
            meta.addProperty("since_id", 0);
            meta.addProperty("query", q);
            meta.addProperty("refresh_url", "?since_id=0&q=" + q);
            if (statuses.size() == count) {
                long last = statuses.get(statuses.size() - 1).getAsJsonObject().get("id").getAsLong();
                meta.addProperty("next_results", "?max_id=" + (last - 1) + "&q=" + q + "&count=" + count);
            }
            JsonObject out = new JsonObject();
            out.add("statuses", statuses);
            out.add("search_metadata", meta);
            StandInServer.send(ex, 200, out.toString());
        } else {
            StandInServer.send(ex, 404, "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist.\"}]}");
        }
    }

    /** The seeded tweets, newest (highest id) first. */
    private List<JsonObject> tweets() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : store.twitter.getAsJsonArray("tweets")) out.add(t.getAsJsonObject());
        out.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return out;
    }

    private JsonObject status(JsonObject tweet) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = LocalDateTime.parse(tweet.get("created_at").getAsString(), Store.DATE_TIME)
                .toDateTime(DateTimeZone.forID(store.zone)).getMillis();
        String text = tweet.get("text").getAsString();
        JsonObject s = new JsonObject();
        s.addProperty("created_at", format.format(new Date(millis)));
        s.addProperty("id", tweet.get("id").getAsLong());
        s.addProperty("id_str", tweet.get("id").getAsString());
        s.addProperty("text", text);
        s.addProperty("truncated", false);
        // Retweet and favourite counts and the language are fixed values here, unlike Twitter,
        // which reports each tweet's real ones.
        s.addProperty("retweet_count", 0);
        s.addProperty("favorite_count", 0);
        s.addProperty("favorited", false);
        s.addProperty("retweeted", false);
        s.addProperty("lang", "en");
        JsonArray hashtags = new JsonArray();
        Matcher m = HASHTAG.matcher(text);
        while (m.find()) {
            JsonObject h = new JsonObject();
            h.addProperty("text", m.group(1));
            JsonArray indices = new JsonArray();
            indices.add(m.start());
            indices.add(m.end());
            h.add("indices", indices);
            hashtags.add(h);
        }
        JsonObject entities = new JsonObject();
        entities.add("hashtags", hashtags);
        // URLs, mentions and symbols stay empty even when the text contains them, and only
        // hashtags are parsed, whereas Twitter fills in every entity kind.
        entities.add("urls", new JsonArray());
        entities.add("user_mentions", new JsonArray());
        entities.add("symbols", new JsonArray());
        s.add("entities", entities);
        for (JsonElement u : store.twitter.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("screen_name").getAsString().equals(tweet.get("user").getAsString())) {
                JsonObject out = user.deepCopy();
                out.addProperty("id_str", user.get("id").getAsString());
                // Twitter names avatars "<id>_normal.<ext>"; twitter4j derives the other sizes from that suffix
                String image = server.url() + "/images/" + user.get("screen_name").getAsString() + "_normal.png";
                out.addProperty("profile_image_url", image);
                out.addProperty("profile_image_url_https", image);
                s.add("user", out);
            }
        }
        return s;
    }

    private static int number(String text, int otherwise) {
        return text == null ? otherwise : Integer.parseInt(text);
    }

    private static long number(String text, long otherwise) {
        return text == null ? otherwise : Long.parseLong(text);
    }
}
