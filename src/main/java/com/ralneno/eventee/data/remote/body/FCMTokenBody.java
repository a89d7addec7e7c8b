package com.ralneno.eventee.data.remote.body;

/**
 * The device's Firebase Cloud Messaging token (PUT v1/me/fcm).
 */
public class FCMTokenBody {
    private final String token;

    public FCMTokenBody(String token) {
        this.token = token;
    }
}
