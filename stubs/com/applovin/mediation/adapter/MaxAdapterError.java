// Stand-in for AppLovin MAX's adapter error: a MAX error kind plus the network's own code and message.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-1, "Internal error");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-2, "Ad not ready");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-3, "Ad display failed");
    public static final MaxAdapterError INVALID_LOAD_STATE = new MaxAdapterError(-4, "Invalid load state");
    /**
     * In this stub, no fill has the code -5, unlike MAX, where an adapter's no-fill error carries
     * the code 204, the value of MaxErrorCode.NO_FILL.
     */
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(-5, "No fill");

    private final int code;
    private final String message;
    private final int thirdPartyErrorCode;
    private final String thirdPartyErrorMessage;

    private MaxAdapterError(int code, String message) {
        this(code, message, 0, null);
    }

    private MaxAdapterError(int code, String message, int thirdPartyErrorCode, String thirdPartyErrorMessage) {
        this.code = code;
        this.message = message;
        this.thirdPartyErrorCode = thirdPartyErrorCode;
        this.thirdPartyErrorMessage = thirdPartyErrorMessage;
    }

    public MaxAdapterError(MaxAdapterError kind, int thirdPartyErrorCode, String thirdPartyErrorMessage) {
        this(kind.code, kind.message, thirdPartyErrorCode, thirdPartyErrorMessage);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getThirdPartyErrorCode() {
        return thirdPartyErrorCode;
    }

    public String getThirdPartyErrorMessage() {
        return thirdPartyErrorMessage;
    }

    @Override
    public String toString() {
        return "MaxAdapterError(" + code + " " + message + ", " + thirdPartyErrorCode + " " + thirdPartyErrorMessage + ")";
    }
}
