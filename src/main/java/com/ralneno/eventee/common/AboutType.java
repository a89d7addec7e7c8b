/*
 * Maps three about-entry kinds to fixed ints 0 to 2, and fromValue reverses getValue.
 */
package com.ralneno.eventee.common;

@SuppressWarnings("all")
public enum AboutType {
    TEXT(0),
    LINK(1),
    MAP(2);

    private int value;

    AboutType(int value) {
        this.value = value;
    }

    /**
     * A linear scan, so an unmatched int such as 5 yields null.
     */
    public static AboutType fromValue(int value) {
        for (AboutType type : values())
            if (type.value == value)
                return type;
        return null;
    }

    public int getValue() {
        return value;
    }
}
