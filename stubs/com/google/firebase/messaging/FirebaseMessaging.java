// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging; only
// AndroidX-era releases are served): keeps the set of topics this installation is subscribed to.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        checkTopic(topic);
        synchronized (topics) {
            topics.add(topic);
        }
        Log.i(TAG, "Subscribed to topic " + topic);
    }

    public void unsubscribeFromTopic(String topic) {
        checkTopic(topic);
        synchronized (topics) {
            topics.remove(topic);
        }
        Log.i(TAG, "Unsubscribed from topic " + topic);
    }

    /** Topic names as FCM accepts them: [a-zA-Z0-9-_.~%]+. */
    private static void checkTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]+")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
    }
}
