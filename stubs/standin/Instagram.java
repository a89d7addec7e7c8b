/*
 * Answers two GET paths from the seeded posts in the store. A hashtag path pages through the posts
 * whose lowercased caption contains "#tag", newest first by taken_at. A /p/ path returns one post
 * by shortcode, with its owner taken from the seeded accounts. Each post is reshaped by node into
 * the nested graphql layout, and any other path gets a 404.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the Instagram web endpoints that the app's {@code util.instagram.Instagram} reads, base
 * {@code https://www.instagram.com/} (through {@code Endpoints.url}). Posts come from seed.json
 * ("instagram"), newest first.
 * <ul>
 * <li>{@code GET /explore/tags/{tag}/?__a=1[&max_id={id}]}: a page of up to 12 posts with that hashtag,
 * {"graphql":{"hashtag":{"name","edge_hashtag_to_media":{"count","page_info":{"has_next_page","end_cursor"},
 * "edges":[{"node":{"id","shortcode","display_url","thumbnail_src","taken_at_timestamp" (epoch seconds),
 * "edge_media_to_caption":{"edges":[{"node":{"text"}}]}}}]}}}}. With max_id the page starts at the post
 * whose "id" is max_id (so it repeats it, as {@code InstagramViewModel} expects); end_cursor is the id of
 * the page's last post, or null on the last page.</li>
 * <li>{@code GET /p/{shortcode}/?__a=1}: one post with its owner,
 * {"graphql":{"shortcode_media":{"id","shortcode","display_url","taken_at_timestamp",
 * "owner":{"id","username","profile_pic_url"}}}}.</li>
 * </ul>
 */
class Instagram implements HttpHandler {

    static final int PAGE = 12;
    private final StandInServer server;
    private final Store store;

    Instagram(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] parts = StandInServer.path(ex).split("/");
        if (parts.length >= 4 && parts[1].equals("explore") && parts[2].equals("tags")) {
            String tag = "#" + parts[3].toLowerCase(Locale.US);
            String maxId = StandInServer.param(ex, "max_id");
            List<JsonObject> tagged = new ArrayList<>();
            for (JsonObject p : posts()) {
                if (p.get("caption").getAsString().toLowerCase(Locale.US).matches("(?s).*" + tag + "\\b.*")) tagged.add(p);
            }
            int from = 0;
            if (maxId != null && !maxId.isEmpty()) {
                from = tagged.size();
                for (int i = 0; i < tagged.size(); i++) {
                    if (tagged.get(i).get("id").getAsString().equals(maxId)) from = i;
                }
            }
            JsonArray edges = new JsonArray();
            for (int i = from; i < tagged.size() && edges.size() < PAGE; i++) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(tagged.get(i)));
                edges.add(edge);
            }
            boolean more = from + PAGE < tagged.size();
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("has_next_page", more);
            pageInfo.addProperty("end_cursor", more ? tagged.get(from + PAGE - 1).get("id").getAsString() : null);
            JsonObject media = new JsonObject();
            media.addProperty("count", tagged.size());
            media.add("page_info", pageInfo);
            media.add("edges", edges);
            JsonObject hashtag = new JsonObject();
            hashtag.addProperty("name", parts[3]);
            hashtag.add("edge_hashtag_to_media", media);
            StandInServer.send(ex, 200, wrap("hashtag", hashtag));
        } else if (parts.length >= 3 && parts[1].equals("p")) {
            for (JsonObject p : posts()) {
                if (p.get("shortcode").getAsString().equals(parts[2])) {
                    JsonObject media = node(p);
                    for (JsonElement a : store.instagram.getAsJsonArray("accounts")) {
                        JsonObject account = a.getAsJsonObject();
                        if (account.get("username").getAsString().equals(p.get("owner").getAsString())) {
                            JsonObject owner = account.deepCopy();
                            owner.addProperty("profile_pic_url", server.url() + "/images/" + account.get("username").getAsString() + ".png");
                            media.add("owner", owner);
                        }
                    }
                    StandInServer.send(ex, 200, wrap("shortcode_media", media));
                    return;
                }
            }
            StandInServer.send(ex, 404, "{\"message\":\"Page not found\"}");
        } else {
            StandInServer.send(ex, 404, "{\"message\":\"Page not found\"}");
        }
    }

    private List<JsonObject> posts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : store.instagram.getAsJsonArray("posts")) out.add(p.getAsJsonObject());
        out.sort((a, b) -> b.get("taken_at").getAsString().compareTo(a.get("taken_at").getAsString()));
        return out;
    }

    private JsonObject node(JsonObject post) {
        JsonObject node = new JsonObject();
        node.addProperty("id", post.get("id").getAsString());
        node.addProperty("shortcode", post.get("shortcode").getAsString());
        // Image URLs point at this server's /images/ path, named by shortcode, or by username for
        // owners, rather than at Instagram's media hosts. display_url and thumbnail_src share one
        // file.
        String image = server.url() + "/images/" + post.get("shortcode").getAsString() + ".png";
        node.addProperty("display_url", image);
        node.addProperty("thumbnail_src", image);
        node.addProperty("taken_at_timestamp", LocalDateTime.parse(post.get("taken_at").getAsString(), Store.DATE_TIME)
                .toDateTime(DateTimeZone.forID(store.zone)).getMillis() / 1000);
        JsonObject text = new JsonObject();
        text.addProperty("text", post.get("caption").getAsString());
        JsonObject captionEdge = new JsonObject();
        captionEdge.add("node", text);
        JsonArray captionEdges = new JsonArray();
        captionEdges.add(captionEdge);
        JsonObject caption = new JsonObject();
        caption.add("edges", captionEdges);
        node.add("edge_media_to_caption", caption);
        return node;
    }

    private static String wrap(String key, JsonObject value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        JsonObject out = new JsonObject();
        out.add("graphql", inner);
        return out.toString();
    }
}
