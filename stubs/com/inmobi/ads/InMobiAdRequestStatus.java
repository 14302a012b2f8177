// Stand-in for the InMobi SDK's request status: its code and message.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * This stub lists fewer status codes than the InMobi SDK's enum does.
     */
    public enum StatusCode {
        NO_ERROR, NO_FILL, NETWORK_UNREACHABLE, MISSING_REQUIRED_DEPENDENCIES, MONETIZATION_DISABLED,
        CALLED_FROM_WRONG_THREAD, CONFIGURATION_ERROR, REQUEST_INVALID, AD_NO_LONGER_AVAILABLE, INTERNAL_ERROR
    }

    private final StatusCode code;
    private final String message;

    public InMobiAdRequestStatus() {
        this(StatusCode.NO_ERROR, null);
    }

    public InMobiAdRequestStatus(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
