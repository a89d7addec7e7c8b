/*
 * Realm-persisted about entry holding a headline, a body, a numeric type and a display order,
 * keyed by a nullable Long id.
 */
package com.ralneno.eventee.data.model;

import com.ralneno.eventee.common.AboutType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class About extends RealmObject {
    @PrimaryKey
    private Long id;
    private String headline;
    private String body;
    /**
     * Stored as a plain int because Realm persists primitives, not enums; getAboutType turns it
     * into an AboutType on each call.
     */
    private int type;
    private int order;

    public About() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Maps the stored int through AboutType.fromValue, so an unrecognised number gets whatever
     * that method returns for it.
     */
    public AboutType getAboutType() {
        return AboutType.fromValue(type);
    }
}
