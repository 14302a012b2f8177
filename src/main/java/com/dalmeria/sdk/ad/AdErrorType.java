/*
 * Names the load errors of video and native ads as pairs of code and message, with shared constant
 * instances. The public constructor also allows new kinds. When a VAST video fails to load,
 * DalmeriaSDK turns the error into an AdError with the same code and message.
 */
package com.dalmeria.sdk.ad;

/**
 * A kind of load error of the SDK's video and native ads, with its code; VAST errors are a kind
 * of it too.
 */
public class AdErrorType {

    /**
     * These codes lie between 20010 and 20025, which keeps them apart from the 1000 to 1006 codes
     * of AdError and InterstitialAd.
     */
    public static final AdErrorType EMPTY_VAST = new AdErrorType(20010, "The VAST document is empty");
    public static final AdErrorType VAST_PARSE_ERROR = new AdErrorType(20014, "The VAST document can't be parsed");
    public static final AdErrorType VAST_HTTP_URL = new AdErrorType(20016, "A VAST wrapper points to a plain http url");
    public static final AdErrorType VAST_NO_AD = new AdErrorType(20017, "The VAST document holds no ad");
    public static final AdErrorType VAST_NO_MEDIA = new AdErrorType(20018, "The VAST ad has no video file");
    public static final AdErrorType VAST_LOAD_FAILED = new AdErrorType(20019, "The VAST ad can't be loaded");
    public static final AdErrorType MEDIA_NOT_HTTPS = new AdErrorType(20020, "The video is not served over https");
    public static final AdErrorType VIDEO_TOO_SHORT = new AdErrorType(20021, "A rewarded video lasts less than 5 s");
    public static final AdErrorType VAST_WRAPPER_LIMIT = new AdErrorType(20022, "Too many VAST wrappers");
    public static final AdErrorType VAST_WRAPPER_ERROR = new AdErrorType(20023, "A VAST wrapper can't be loaded");
    public static final AdErrorType VAST_WRAPPER_TIMEOUT = new AdErrorType(20024, "A VAST wrapper timed out");
    public static final AdErrorType MEDIA_LOAD_FAILED = new AdErrorType(20025, "The video can't be downloaded");

    public final int code;
    public final String message;

    public AdErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns null for a null error instead of throwing, so callers can pass an error that may be
     * missing.
     */
    public static String messageOf(AdErrorType error) {
        return error == null ? null : error.message;
    }
}
