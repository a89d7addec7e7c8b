/*
 * Five roles, each tied to a one-letter string code, and fromValue maps a code back to its role.
 */
package com.ralneno.eventee.common;

public enum UserRole {
    SUPERADMIN("s"),
    ADMIN("a"),
    OWNER("o"),
    LECTURER("l"),
    VISITOR("v");

    private final String value;

    UserRole(String value) {
        this.value = value;
    }

    /**
     * equals is called on the stored code, so null input returns null without throwing, and since
     * matching is case-sensitive, "A" finds no role.
     */
    public static UserRole fromValue(String value) {
        for (UserRole p : UserRole.values()) {
            if (p.getValue().equals(value)) {
                return p;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
