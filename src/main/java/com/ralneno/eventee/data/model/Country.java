/*
 * Realm-persisted country record, a name keyed by its code.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Country extends RealmObject {

    /**
     * The code is the primary key, so it must be unique among stored countries.
     */
    @PrimaryKey
    public String code;
    public String name;

    public Country() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
