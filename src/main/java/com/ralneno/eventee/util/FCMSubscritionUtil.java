package com.ralneno.eventee.util;

import com.google.firebase.messaging.FirebaseMessaging;

public class FCMSubscritionUtil {

    /**
     * Topic is "event_" plus the id, e.g. 42 gives "event_42", and unsubscribe must build the same
     * name.
     */
    public static void subscribe(long eventId){
        FirebaseMessaging.getInstance().subscribeToTopic("event_"+eventId);
    }

    public static void unsubscribe(long eventId){
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event_"+eventId);
    }

    public static void clearSubscriptions(){
    }

}
