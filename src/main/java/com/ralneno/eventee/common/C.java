/*
 * Shared constants: feature switches, result and request codes, extra keys, cell widths, server
 * addresses, a date pattern and fixed ids. Every field is static, and all are final except the
 * three ints declared together at the end.
 */
package com.ralneno.eventee.common;

public class C {
    /**
     * Four boxed feature switches, all false, so each read unboxes a Boolean.
     */
    public static final Boolean REGISTER = false;
    public static final Boolean FACEBOOK = false;
    public static final Boolean ANONYM = false;
    public static final Boolean FORGOT = false;

    /**
     * Ends with a dot, so text appended to it forms a dotted name.
     */
    public static final String EVENTS_PREFIX = "App.Lecture.";

    /**
     * Outcome codes 1 to 3; they must stay distinct so a receiver can tell them apart.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_FAIL = 2;
    public static final int RESULT_LOGOUT = 3;
    // Intent request codes
    public static final int REQUEST_FAVORITE = 100;
    public static final int REQUEST_OPEN_DETAIL = 101;
    public static final int REQUEST_OPEN_OVERLAY = 102;

    /**
     * Extra keys must each stay unique, and the sender and receiver have to use the same constant.
     */
    public static final String EXTRA_EVENT_ID = "event_id";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_LECTURE_ID = "lecture_id";
    public static final String EXTRA_SPEAKER_ID = "speaker_id";
    public static final String EXTRA_QUESTION_ID = "question_id";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_FEED_ID = "feed_id";

    public static final String EXTRA_QUESTION_TEXT = "question_text";
    public static final String EXTRA_MESSAGE_TEXT = "message_text";

    public static final String EXTRA_IS_FAVORITE = "is_favorite";
    public static final String EXTRA_IS_OVERLAY = "is_overlay";
    public static final String EXTRA_IS_LOGOUT = "is_logout";
    public static final String EXTRA_SOCKET_ACTION = "socket_action";
    public static final String EXTRA_ERROR = "unknown_err";
    public static final String EXTRA_DOWNLOAD_ERROR = "download_err";
    public static final String EXTRA_CREATE_FROM_SERVICE = "reload_data";
    public static final String EXTRA_SHOW_HOME = "show_home";

    public static final double PROGRAM_CELL_WIDTH = 300;

    /**
     * Lower bound for the cell width, a third of the 300 default above.
     */
    public static final double PROGRAM_MIN_CELL_WIDTH = 100;

    //socket
    public static final String SOCKET_URL = "https://events.example:3000";
    /**
     * The trailing slash lets relative paths be appended directly.
     */
    public static final String REST_URL = "https://events.example/api/";
    /**
     * The trailing underscore makes this a prefix for a messaging topic name.
     */
    public static final String FCM_TOPIC = "event_";

    /**
     * Two-digit day and month and a four-digit year, joined by hyphens.
     */
    public static final String DATE_FORMAT = "dd-MM-yyyy";

    // business event
    public static final long BUSINESS_EVENT_ID = 217;
    public static final String ENTERRISE_COMPANY_ID = "6a2f41";

    /**
     * Unlike the other fields these three codes, 0 to 2, are not final.
     */
    public static int TWITTER_USER = 0, TWITTER_HASHTAG = 1, INSTAGRAM = 2;
}
