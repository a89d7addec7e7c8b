/*
 * Five event states stored as the ints 0 to 4 in declaration order, and fromValue and getValue
 * convert both ways.
 */
package com.ralneno.eventee.common;

@SuppressWarnings("all")
public enum EventStatus {
    HIDDEN(0),
    REJECTED(1),
    IN_REVIEW(2),
    PUBLIC(3),
    ARCHIVED(4);

    private int value;

    EventStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for any int outside 0 to 4, such as -1.
     */
    public static EventStatus fromValue(int value) {
        for (EventStatus status : values())
            if (status.value == value)
                return status;
        return null;
    }

    public int getValue() {
        return value;
    }
}
