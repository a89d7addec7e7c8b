/*
 * Two person modes numbered from 1 rather than 0, held as boxed Integer values.
 */
package com.ralneno.eventee.common;

public enum PersonMode {
    USERINFO(1),
    SPEAKER(2);

    private final Integer value;

    PersonMode(Integer value) {
        this.value = value;
    }
    /**
     * A null argument matches neither mode and yields null, as does an unmatched value like 3.
     */
    public static PersonMode fromValue(Integer value) {
        for (PersonMode p : PersonMode.values()) {
            if (p.getValue() == value) {
                return p;
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }
}
