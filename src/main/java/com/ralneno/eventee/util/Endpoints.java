package com.ralneno.eventee.util;

/**
 * Where the app's servers are. The code's own URLs are the defaults; the system property
 * {@value #PROPERTY} (e.g. {@code http://127.0.0.1:18080}) points all of them at one server instead,
 * which serves each original host under its name: {@code https://host/path} becomes
 * {@code <setting>/host/path}.
 */
public final class Endpoints {

    public static final String PROPERTY = "eventee.server";

    private Endpoints() {
    }

    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server.replaceAll("/+$", "") + "/" + url.replaceFirst("^[a-zA-Z]+://", "");
    }
}
