/*
 * Holds the reply to the events and identify requests; callers count a call as done only when HTTP
 * 200, a non-null body and isOk() all hold.
 */
package com.cyvazo.sdk.smartlook.model;

public class GeneralResponse {

    private boolean ok;
    private String error;
    private String message;

    public boolean isOk() {
        return ok;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GeneralResponse{" +
                "ok=" + ok +
                ", error='" + error + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
