package unnamed;

/**
 * Error of an ad operation: a code and a message. The shared instances below are compared by
 * identity where a caller needs to tell them apart from a fresh error with the same code.
 * Codes: 0 internal, 1 no fill, 2 no connection, 3 timeout, 4 not ready, 5 expired, 6 load failed,
 * 7 not initialized, 9 no price, 10 configuration, 11 cooldown, 12 another ad shown, 13 no Activity.
 */
public class AdError2 {
    public static final AdError2 INTERNAL_ERROR = new AdError2(0, "Internal error");
    public static final AdError2 INTERNAL_ERROR_DEV = new AdError2(0, "Internal error, see the log");
    public static final AdError2 IGNORABLE = new AdError2(0, "Ignored");
    public static final AdError2 DEFAULT = new AdError2(0, "Unknown error");
    public static final AdError2 NO_FILL = new AdError2(1, "No Fill");
    public static final AdError2 NO_AD = NO_FILL;
    public static final AdError2 EMPTY_BID = new AdError2(1, "Empty bid");
    public static final AdError2 NO_CONNECTION = new AdError2(2, "No internet connection");
    public static final AdError2 NETWORK_UNAVAILABLE = NO_CONNECTION;
    public static final AdError2 NETWORK_ERROR = new AdError2(2, "Network error");
    public static final AdError2 TIMEOUT = new AdError2(3, "Timeout");
    public static final AdError2 NOT_READY = new AdError2(4, "Ad are not ready");
    public static final AdError2 EXPIRED = new AdError2(5, "Ad expired");
    public static final AdError2 AD_EXPIRED = EXPIRED;
    public static final AdError2 INVALIDATED = new AdError2(5, "Ad invalidated");
    public static final AdError2 LOAD_FAILED = new AdError2(6, "Load failed");
    public static final AdError2 NOT_INITIALIZED = new AdError2(7, "Not initialized");
    public static final AdError2 CONFIGURATION_ERROR = new AdError2(10, "Invalid configuration");

    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(String message) {
        this(0, message);
    }

    public final String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }

    /** The message with its code, as logged and shown to the app. */
    public final String getDescription() {
        return message + " (" + code + ")";
    }

    public final String describe() {
        return getDescription();
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
