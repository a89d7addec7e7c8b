/*
 * Realm-persisted description of one event, also filled from JSON through Gson annotations. The
 * Gson-only lists tw_hashtags and ins_hashtags are marked @Ignore, so parseHashtags must run after
 * deserialisation to copy them into the persisted semicolon-joined strings. Start and end are kept
 * as epoch millis together with a timezone ID; parseDatesIntoTimezone rewrites those millis once
 * after loading, and getStart and getEnd turn them back into DateTime values through DateUtil. The
 * numeric status becomes an EventStatus only on request.
 */
package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralneno.eventee.common.EventStatus;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class EventInfo extends RealmObject {
    @PrimaryKey
    private long id;
    private String name;
    private String photo;
    private String annotation;
    private String icon;
    private String timestamp;
    private int status;
    private String category;
    private String address;

    private String country;
    private String twitterAccName;
    /**
     * Gson reads this from the JSON key hall_count instead of the field name.
     */
    @SerializedName("hall_count")
    private int hallCount;
    private boolean locked;
    private String pin_code;
    /**
     * Gson reads start and end through TimestampGsonAdapter rather than its default Long handling.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long start;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long end;
    private String timezone;
    private boolean feeds;
    private boolean networking;
    private boolean twitter;
    private String tw_account;
    @Ignore
    private List<String> tw_hashtags;
    private String tw_hashtags_string;
    private String beacon_uuid;
    private String longitude;
    private String latitude;
    @Ignore
    private List<String> ins_hashtags;
    private String ins_hashtags_string;

    /**
     * New instances start with these four flags false until a setter or deserialised data changes
     * them.
     */
    public EventInfo() {
        this.locked = false;
        this.feeds = false;
        this.networking = false;
        this.twitter = false;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int eventStatus) {
        this.status = eventStatus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTwitterAccName() {
        return twitterAccName;
    }

    public void setTwitterAccName(String twitterAccName) {
        this.twitterAccName = twitterAccName;
    }

    public int getHallCount() {
        return hallCount;
    }

    public void setHallCount(int hallCount) {
        this.hallCount = hallCount;
    }

    public boolean isFeeds() {
        return feeds;
    }

    public void setFeeds(boolean showFeeds) {
        this.feeds = showFeeds;
    }

    public boolean isNetworking() {
        return networking;
    }

    public void setNetworking(boolean showNetworking) {
        this.networking = showNetworking;
    }

    public boolean isTwitter() {
        return twitter;
    }

    public void setTwitter(boolean showTwitter) {
        this.twitter = showTwitter;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTw_account() {
        return tw_account;
    }

    public void setTw_account(String tw_account) {
        this.tw_account = tw_account;
    }

    public List<String> getTw_hashtags() {
        return tw_hashtags;
    }

    public void setTw_hashtags(List<String> tw_hashtags) {
        this.tw_hashtags = tw_hashtags;
    }

    public String getTw_hashtags_string() {
        return tw_hashtags_string;
    }

    public void setTw_hashtags_string(String tw_hashtags) {
        this.tw_hashtags_string = tw_hashtags;
    }

    public List<String> getIns_hashtags() {
        return ins_hashtags;
    }

    public void setIns_hashtags(List<String> ins_hashtags) {
        this.ins_hashtags = ins_hashtags;
    }

    public String getIns_hashtags_string() {
        return ins_hashtags_string;
    }

    public void setIns_hashtags_string(String ins_hashtags) {
        this.ins_hashtags_string = ins_hashtags;
    }

    public String getPin_code() {
        return pin_code;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public String getBeacon_uuid() {
        return beacon_uuid;
    }

    public void setBeacon_uuid(String beacon_uuid) {
        this.beacon_uuid = beacon_uuid;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Long getStartTimestamp() {
        return start;
    }

    public Long getEndTimestamp() {
        return end;
    }

    public void setStartTimestamp(Long start) {
        this.start = start;
    }

    public void setEndTimestamp(Long end) {
        this.end = end;
    }

    /**
     * Both the stored millis and the timezone ID go to DateUtil.parseTimestamp, so the result
     * depends on timezone as well as start.
     */
    public DateTime getStart() {
        return DateUtil.parseTimestamp(start, timezone);
    }

    public DateTime getEnd() {
        return DateUtil.parseTimestamp(end, timezone);
    }

    /**
     * Requires both hashtag lists to be non-null, because each loop iterates its list directly.
     */
    public void parseHashtags() {
        String twHashtagsString = "";

        // Each tag gets a trailing semicolon, so ["a", "b"] becomes "a;b;" and an empty list
        // becomes "".
        for (String s : this.getTw_hashtags()) {
            twHashtagsString += s + ";";
        }
        this.setTw_hashtags_string(twHashtagsString);

        String insHashtagsString = "";

        for (String s : this.getIns_hashtags()) {
            // The replace runs on the whole piece, removing every '#' in the tag, so "#x" becomes
            // "x;" and "a#b" becomes "ab;".
            insHashtagsString += (s + ";").replace("#", "");
        }
        this.setIns_hashtags_string(insHashtagsString);
    }

    /**
     * Reinterprets the start and end timestamps, read as UTC, as local times
     * in the event timezone.
     */
    public void parseDatesIntoTimezone() {
        // withZoneRetainFields keeps the UTC wall-clock fields and attaches the event zone,
        // shifting the instant by that zone's offset. For a zone at UTC+2, 10:00 UTC becomes 10:00
        // local, which is 08:00 UTC, so two hours of millis are subtracted. A second call would
        // shift the values again, so run it once per freshly loaded value.
        this.setStartTimestamp(new DateTime(this.start, DateTimeZone.UTC).withZoneRetainFields(DateTimeZone.forID(this.timezone)).getMillis());
        this.setEndTimestamp(new DateTime(this.end, DateTimeZone.UTC).withZoneRetainFields(DateTimeZone.forID(this.timezone)).getMillis());
    }

    /**
     * Logs the raw int before mapping it, so the unmapped value shows up when
     * EventStatus.fromValue does not recognise it.
     */
    public EventStatus getEventStatus() {
        Logcat.d(status);
        return EventStatus.fromValue(status);
    }
}
