/*
 * Bundles one session's recorded events and normalises them when it is built. Custom events are
 * pulled from AnalyticsTracker and the video size is read from SdkPreferences, then correctTime
 * rewrites every event in place. Screen, orientation and custom events become offsets from
 * session_start. Touches and selectors become offsets from the video start, with their coordinates
 * rescaled from screen pixels to video pixels.
 */
package com.cyvazo.sdk.smartlook.session.events;

import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.core.model.event.Event;
import com.cyvazo.sdk.smartlook.core.session.ActivityMonitor;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.util.ArrayList;

public class SessionData {
    private ArrayList<TouchEvent> touches;
    private ArrayList<SelectorEvent> selector_events;
    private ArrayList<ActiveActivityEvent> vc_appear_events;

    private long session_duration;
    private long session_start;
    private ArrayList<OrientationEvent> orientation_events;
    private ArrayList<Event> custom_events;
    private String sessionName;

    private int videoWidth;
    private int videoHeight;

    public String getSessionName() {
        return sessionName;
    }

    public SessionData(ArrayList<TouchEvent> touches, ArrayList<SelectorEvent> selector_events, ArrayList<ActiveActivityEvent> vc_appear_events, long session_duration, long session_start, ArrayList<OrientationEvent> orientation_events, String sessionName, int eventCount, long videoStart) {
        this.touches = touches;
        this.selector_events = selector_events;
        this.vc_appear_events = vc_appear_events;
        this.session_duration = session_duration;
        this.session_start = session_start;
        this.orientation_events = orientation_events;
        this.sessionName = sessionName;
        // takeEvents receives the session name and eventCount, and the returned list is rebased by
        // correctTime like the others.
        this.custom_events = AnalyticsTracker.takeEvents(sessionName, eventCount);

        videoHeight = SdkPreferences.getH();
        videoWidth = SdkPreferences.getW();

        // Must run after all lists are assigned, since it walks each of them. It changes the
        // passed event objects, so a second SessionData built from the same lists would shift them
        // again.
        correctTime(videoStart);
    }

    private void correctTime(long videoStartTs){
        for (ActiveActivityEvent activityEvent : vc_appear_events){
            activityEvent.t -= session_start;
        }

        // The video-to-screen ratio, e.g. 540 / 1080 = 0.5; the cast makes this a float division
        // rather than an integer one.
        float ratioX = ((float) ScreenTracker.videoWidth / ActivityMonitor.screenWidth);
        float ratioY = ((float) ScreenTracker.videoHeight / ActivityMonitor.screenHeight);

        for (SelectorEvent selectorEvent : selector_events){
            selectorEvent.t -= videoStartTs;
            selectorEvent.view_frame.h *= ratioY;
            selectorEvent.view_frame.w *= ratioX;
            selectorEvent.view_frame.x *= ratioX;
            selectorEvent.view_frame.y *= ratioY;


        }

        for (TouchEvent touchEvent : touches){
            touchEvent.t -= videoStartTs;
            // Compound assignment casts back to int and truncates: x = 333 with a ratio of 0.5
            // becomes 166.
            touchEvent.x *= ratioX;
            touchEvent.y *= ratioY;
        }

        for (OrientationEvent orientationEvent : orientation_events){
            orientationEvent.t -= session_start;
        }

        for (Event event : custom_events){
            event.createdAt -=session_start;
        }

        // Turns the passed value into a length: 61000 with session_start 1000 leaves 60000.
        session_duration = session_duration - session_start;

    }

    public long getSession_duration() {
        return this.session_duration;
    }

    public long getSession_start() {
        return this.session_start;
    }

}
