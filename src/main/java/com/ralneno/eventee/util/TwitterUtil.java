/*
 * Builds a twitter4j client with application-only OAuth2 auth, and opens a tweet in an installed
 * app or else a browser. getTwitter uses two configurations: the first only fetches a bearer
 * token, and the second carries that token for REST calls without a user login.
 */
package com.ralneno.eventee.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.OAuth2Token;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterUtil {

    private static String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static String TWITTER_CONSUMER_SECRET_KEY ="YOUR_TWITTER_CONSUMER_SECRET";

    /**
     * getOAuth2Token makes a network request, so this call blocks, throws TwitterException on
     * failure, and on Android must run off the main thread.
     */
    public static Twitter getTwitter() throws TwitterException {
        ConfigurationBuilder builder = new ConfigurationBuilder();
        builder.setApplicationOnlyAuthEnabled(true);

        builder.setOAuthConsumerKey(TWITTER_CONSUMER_KEY);
        builder.setOAuthConsumerSecret(TWITTER_CONSUMER_SECRET_KEY);
        builder.setOAuth2TokenURL(Endpoints.url("https://api.twitter.com/oauth2/token"));

        // Fetch an application-only OAuth2 token
        OAuth2Token token = new TwitterFactory(builder.build()).getInstance().getOAuth2Token();


        ConfigurationBuilder cb = new ConfigurationBuilder();
        cb.setApplicationOnlyAuthEnabled(true);

        cb.setOAuthConsumerKey(TWITTER_CONSUMER_KEY);
        cb.setOAuthConsumerSecret(TWITTER_CONSUMER_SECRET_KEY);

        // Both the token type and the access token come from the first step; this second
        // configuration fetches no token itself.
        cb.setOAuth2TokenType(token.getTokenType());
        cb.setOAuth2AccessToken(token.getAccessToken());
        cb.setRestBaseURL(Endpoints.url("https://api.twitter.com/1.1/"));
        return new TwitterFactory(cb.build()).getInstance();
    }

    public static void openTwitterStatus(Context context, long statusId, String statusURL) {
        Intent intent;
        try {
            // Throws if the app is not installed, falling back to the web URL
            context.getPackageManager().getPackageInfo("com.ic_twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ic_twitter://status?status_id=" + statusId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // Any exception from the lookup lands here, not only a missing package, and this
            // fallback intent lacks FLAG_ACTIVITY_NEW_TASK, unlike the app intent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(statusURL));
        }
        context.startActivity(intent);
    }
}
