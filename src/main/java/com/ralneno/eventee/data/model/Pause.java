/*
 * Stores one break of an event day in Realm. Its times are kept as raw epoch-millisecond Longs and
 * turned into Joda DateTime values only when read, through DateUtil. Two sets of accessors reach
 * the same fields: the ordinary getters and setters, and the realmGet$ and realmSet$ methods the
 * proxy interface requires. Both read and write the fields directly, so a value set through one
 * set is seen by the other.
 */
package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.PauseRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

/**
 * Realm model for a break of an event day. Start and end are epoch milliseconds (UTC), sent by the
 * server as "yyyy-MM-dd HH:mm:ss" in UTC.
 */
public class Pause extends RealmObject implements PauseRealmProxyInterface {
    @PrimaryKey
    private long id;
    private String name;
    private String description;
    /**
     * Gson reads and writes this field through TimestampGsonAdapter rather than as a plain number.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long start;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long end;

    public Pause() {
    }

    /**
     * The DateTime is rebuilt from the stored Long on every call, so a change to start made
     * through any setter shows on the next call.
     */
    public DateTime getStart() {
        return DateUtil.parseTimestamp(start);
    }

    public DateTime getEnd() {
        return DateUtil.parseTimestamp(end);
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getStartTimestamp() {
        return start;
    }

    public void setStartTimestamp(Long start) {
        this.start = start;
    }

    public Long getEndTimestamp() {
        return end;
    }

    public void setEndTimestamp(Long end) {
        this.end = end;
    }

    /*
    Accessors named as Realm's bytecode transformer names them (the proxy interface).
     */
    public long realmGet$id() {
        return id;
    }

    /**
     * Each realmSet$ method assigns its field just as the matching setter does; realmSet$start and
     * realmSet$end take raw epoch milliseconds, like setStartTimestamp.
     */
    public void realmSet$id(long value) {
        this.id = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public Long realmGet$start() {
        return start;
    }

    public void realmSet$start(Long value) {
        this.start = value;
    }

    public Long realmGet$end() {
        return end;
    }

    public void realmSet$end(Long value) {
        this.end = value;
    }

    @Override
    public String toString() {
        return "Pause [id=" + id + ", name=" + name + ", start=" + start + ", end=" + end + "]";
    }
}
