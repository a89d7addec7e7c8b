package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for one chat message between the user and a friend, as the chat socket sends it.
 * fromUser is not part of the JSON: it is set when the message is stored, true for the user's own
 * messages. created_at is epoch milliseconds (UTC), sent as "yyyy-MM-dd HH:mm:ss".
 */
public class Message extends RealmObject {
    @PrimaryKey
    private long id;
    private Long from_user_id;
    private Long to_user_id;
    private String message;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long created_at;
    private boolean fromUser;

    public Message() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(Long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public Long getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(Long to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public boolean isFromUser() {
        return fromUser;
    }

    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }

}
