/*
 * Describes an SDK error as a message, a numeric code and optional detail, with shared constants
 * for the common cases; getMessage joins the detail onto the message and toString puts the code
 * first.
 */
package com.dalmeria.sdk;

/**
 * An SDK error: a code, a message and optional detail text.
 */
public class AdError {

    public static final AdError NETWORK_ERROR = new AdError("Network error", 1000, null);
    public static final AdError NO_FILL = new AdError("No fill", 1001, null);
    public static final AdError INVALID_REQUEST = new AdError("Invalid request", 1002, null);
    public static final AdError NOT_INITIALIZED = new AdError("SDK not initialized", 1003, null);
    public static final AdError INTERNAL_ERROR = new AdError("Internal error", 1004, null);

    public final String message;
    public final int code;
    public final String detail;

    public AdError(String message, int code, String detail) {
        this.message = message;
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        // A null or empty detail leaves the message alone. With detail "timeout", NETWORK_ERROR's
        // message would read "Network error: timeout", and toString would give "1000 Network
        // error: timeout".
        return detail == null || detail.isEmpty() ? message : message + ": " + detail;
    }

    @Override
    public String toString() {
        return code + " " + getMessage();
    }
}
