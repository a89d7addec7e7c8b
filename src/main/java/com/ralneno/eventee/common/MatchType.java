/*
 * Four match states numbered 0 to 3; NONE is 3, not 0, so a zero int maps to REJECT.
 */
package com.ralneno.eventee.common;

public enum MatchType {
    REJECT(0),
    REQUEST(1),
    MATCH(2),
    NONE(3);

    private final int value;

    MatchType(int value) {
        this.value = value;
    }

    /**
     * An unknown int such as 7 gives null rather than NONE.
     */
    public static MatchType fromValue(int value) {
        for (MatchType p : MatchType.values()) {
            if (p.getValue() == value) {
                return p;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }
}
