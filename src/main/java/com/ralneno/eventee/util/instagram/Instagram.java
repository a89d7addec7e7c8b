/*
 * Fetches Instagram's public JSON pages with OkHttp and reads them as Gson's untyped maps. Both
 * public methods build a URL on baseUrl() and fetch it through get(), which turns a failed, empty
 * or unparsable answer into an IOException. They then walk down with path(), which throws when a
 * level is missing. getPagedMediasByTag returns the raw edge maps and a next-page cursor, while
 * getMediaByCode copies fields into Media and Account. The OkHttpClient and one Gson instance are
 * shared by all calls.
 */
package com.ralneno.eventee.util.instagram;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.eventee.util.Endpoints;
import com.ralneno.eventee.util.instagram.domain.Account;
import com.ralneno.eventee.util.instagram.domain.Media;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads public Instagram pages as JSON (the "?__a=1" form of the web pages): the posts of a
 * hashtag, page by page, and a post's owner.
 */
public class Instagram {

    private static final String BASE_URL = "https://www.instagram.com/";
    /**
     * The TypeToken captures the generic Map<String, Object> type, so Gson parses into nested
     * maps, lists, strings, numbers and booleans instead of a fixed class.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() { }.getType();

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    public Instagram(OkHttpClient client) {
        this.client = client;
    }

    /**
     * One page of the hashtag's posts, newest first. With a maxId the page starts at the post of
     * that id (so it repeats the last post of the page before); an empty maxId gives the first
     * page. first: the posts as edges, {"node": {"id", "shortcode", "display_url",
     * "taken_at_timestamp", "edge_media_to_caption", ...}}; second: the cursor after the page, or
     * null on the last page.
     */
    @SuppressWarnings("unchecked")
    public Pair<List<Map<String, Object>>, String> getPagedMediasByTag(String tag, String maxId)
            throws IOException {
        // The empty last segment adds a trailing slash; for example, the tag "#music" becomes
        // explore/tags/music/?__a=1.
        HttpUrl.Builder url = baseUrl().newBuilder()
                .addPathSegments("explore/tags")
                .addPathSegment(tag.replace("#", ""))
                .addPathSegment("")
                .addQueryParameter("__a", "1");
        if (maxId != null && !maxId.isEmpty()) {
            url.addQueryParameter("max_id", maxId);
        }
        Map<String, Object> media = path(get(url.build()), "graphql", "hashtag",
                "edge_hashtag_to_media");
        List<Map<String, Object>> edges = new ArrayList<>();
        Object list = media.get("edges");
        // A non-list edges value or non-map entries are skipped, so an odd response gives an empty
        // or shorter page rather than an error.
        if (list instanceof List) {
            for (Object edge : (List<Object>) list) {
                if (edge instanceof Map) {
                    edges.add((Map<String, Object>) edge);
                }
            }
        }
        String cursor = null;
        Object pageInfo = media.get("page_info");
        // The cursor is set only when has_next_page is exactly Boolean true; a missing page_info
        // or a false flag leaves null, which marks the last page.
        if (pageInfo instanceof Map
                && Boolean.TRUE.equals(((Map<String, Object>) pageInfo).get("has_next_page"))) {
            Object end = ((Map<String, Object>) pageInfo).get("end_cursor");
            cursor = end != null ? end.toString() : null;
        }
        return new Pair<>(edges, cursor);
    }

    /**
     * The post with this shortcode, with its owner.
     */
    @SuppressWarnings("unchecked")
    public Media getMediaByCode(String shortcode) throws IOException {
        HttpUrl url = baseUrl().newBuilder()
                .addPathSegment("p")
                .addPathSegment(shortcode)
                .addPathSegment("")
                .addQueryParameter("__a", "1")
                .build();
        Map<String, Object> node = path(get(url), "graphql", "shortcode_media");
        Media media = new Media();
        // string() keeps absent fields as null rather than turning them into text.
        media.id = string(node.get("id"));
        media.shortcode = string(node.get("shortcode"));
        media.displayUrl = string(node.get("display_url"));
        Object owner = node.get("owner");
        // A missing or non-map owner leaves media.owner null.
        if (owner instanceof Map) {
            Map<String, Object> o = (Map<String, Object>) owner;
            Account account = new Account();
            account.id = string(o.get("id"));
            account.username = string(o.get("username"));
            account.fullName = string(o.get("full_name"));
            account.profilePicUrl = string(o.get("profile_pic_url"));
            media.owner = account;
        }
        return media;
    }

    private static HttpUrl baseUrl() {
        return HttpUrl.get(Endpoints.url(BASE_URL));
    }

    private Map<String, Object> get(HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response, and with it the body, on every path out of this
        // block.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Instagram request failed: " + response.code() + " " + url);
            }
            Map<String, Object> json = gson.fromJson(body.charStream(), MAP_TYPE);
            if (json == null) {
                throw new IOException("Instagram sent no JSON: " + url);
            }
            return json;
        } catch (RuntimeException e) {
            throw new IOException("Instagram sent unreadable JSON: " + url, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> path(Map<String, Object> json, String... keys)
            throws IOException {
        Map<String, Object> current = json;
        for (String key : keys) {
            Object next = current.get(key);
            // A null or non-object value at any level stops the walk, and the exception names the
            // key that failed.
            if (!(next instanceof Map)) {
                throw new IOException("Instagram JSON lacks " + key);
            }
            current = (Map<String, Object>) next;
        }
        return current;
    }

    private static String string(Object value) {
        return value == null ? null : value.toString();
    }
}
