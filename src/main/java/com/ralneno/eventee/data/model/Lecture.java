package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Realm model for one lecture of an event day. Start and end are epoch milliseconds (UTC), sent by
 * the server as "yyyy-MM-dd HH:mm:ss" in UTC. A break shown in the single-hall list is a Lecture
 * with isBreak set and the pause's id.
 */
public class Lecture extends RealmObject implements Comparable<Lecture> {
    @PrimaryKey
    private long id;
    private String name;
    private String description;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long start;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long end;
    @SerializedName("hall_id")
    private Long hallId;
    private boolean favourite;
    /**
     * 1 when the lecture has a live discussion (questions).
     */
    private int discussion;
    /**
     * Ids of the lecture's speakers as the server sends them; bindSpeakers resolves them into
     * speakersList.
     */
    @Ignore
    @SerializedName("speakers")
    private List<Long> speakerIds;
    private RealmList<Speaker> speakersList;
    private boolean isBreak;
    private long pauseId;
    /**
     * The day this lecture belongs to. Queries use the path "mEventData.day".
     */
    private EventData mEventData;

    public Lecture() {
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

    public DateTime getStart() {
        return DateUtil.parseTimestamp(start);
    }

    public DateTime getEnd() {
        return DateUtil.parseTimestamp(end);
    }

    public Long getHallId() {
        return hallId;
    }

    public void setHallId(Long hallId) {
        this.hallId = hallId;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public int getDiscussion() {
        return discussion;
    }

    public void setDiscussion(int discussion) {
        this.discussion = discussion;
    }

    public List<Long> getSpeakerIds() {
        return speakerIds;
    }

    public void setSpeakerIds(List<Long> speakerIds) {
        this.speakerIds = speakerIds;
    }

    public RealmList<Speaker> getSpeakersList() {
        return speakersList;
    }

    public void setSpeakersList(RealmList<Speaker> speakersList) {
        this.speakersList = speakersList;
    }

    public boolean isBreak() {
        return isBreak;
    }

    public void setIsBreak(boolean isBreak) {
        this.isBreak = isBreak;
    }

    public long getPauseId() {
        return pauseId;
    }

    public void setPauseId(long pauseId) {
        this.pauseId = pauseId;
    }

    public EventData getEventData() {
        return mEventData;
    }

    public void setEventData(EventData eventData) {
        this.mEventData = eventData;
    }

    /**
     * Fills speakersList with the speakers of the day whose ids this lecture names, in the order
     * of the ids. Ids with no speaker of the day are skipped.
     */
    public void bindSpeakers(RealmList<Speaker> speakers) {
        RealmList<Speaker> bound = new RealmList<>();
        if (speakerIds != null && speakers != null) {
            for (Long speakerId : speakerIds) {
                for (Speaker speaker : speakers) {
                    if (speakerId != null && speaker.getId() == speakerId) {
                        bound.add(speaker);
                        break;
                    }
                }
            }
        }
        this.speakersList = bound;
    }

    /**
     * Earlier start first; lectures starting together are ordered by id.
     */
    @Override
    public int compareTo(Lecture other) {
        long a = start == null ? Long.MIN_VALUE : start;
        long b = other.start == null ? Long.MIN_VALUE : other.start;
        if (a != b) {
            return a < b ? -1 : 1;
        }
        return Long.compare(id, other.id);
    }

    /*
    Accessors named as Realm's bytecode transformer names them; some callers use these directly.
     */
    public long realmGet$id() {
        return id;
    }

    public String realmGet$description() {
        return description;
    }

    public Long realmGet$start() {
        return start;
    }

    public Long realmGet$end() {
        return end;
    }

    public boolean realmGet$favourite() {
        return favourite;
    }

    public int realmGet$discussion() {
        return discussion;
    }

    public RealmList<Speaker> realmGet$speakersList() {
        return speakersList;
    }

    @Override
    public String toString() {
        return "Lecture [id=" + id + ", name=" + name + ", hallId=" + hallId + ", start=" + start
                + ", end=" + end + "]";
    }
}
