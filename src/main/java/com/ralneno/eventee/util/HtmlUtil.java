package com.ralneno.eventee.util;

/**
 * Prepares server texts for an HTML text view.
 */
public final class HtmlUtil {

    private HtmlUtil() {
    }

    /**
     * The text as HTML: null becomes "", surrounding whitespace is dropped, and in a text with no
     * HTML tags line breaks become &lt;br&gt; (an HTML view would join the lines otherwise).
     */
    public static String formatHtml(String text) {
        if (text == null) {
            return "";
        }
        String html = text.trim();
        if (!html.matches("(?s).*<[a-zA-Z/][^>]*>.*")) {
            html = html.replace("\r\n", "\n").replace("\n", "<br>");
        }
        return html;
    }
}
