package com.dalmeria.sdk.net;

/**
 * Why an HTTP call failed: its status code, {@link #IO} when no answer came, or
 * {@link #CANCELLED}.
 */
public final class NetError {

    public static final int IO = -1;
    public static final int CANCELLED = 900;

    public final int code;
    public final String message;

    public NetError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
