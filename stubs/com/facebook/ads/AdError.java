// Stand-in for Meta Audience Network: a load error with its code.
package com.facebook.ads;

public class AdError {
    /**
     * Only four of the SDK's error codes are defined here.
     */
    public static final int NETWORK_ERROR_CODE = 1000;
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final int INTERNAL_ERROR_CODE = 2001;
    public static final int MISSING_PROPERTIES_CODE = 7001;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
