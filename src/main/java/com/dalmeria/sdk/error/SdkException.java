package com.dalmeria.sdk.error;

import com.dalmeria.sdk.AdError;

/**
 * A failure inside the SDK, with the code and message of its {@link AdError}.
 */
public final class SdkException extends Exception {

    public final int code;
    public final AdError error;

    public SdkException(AdError error) {
        super(error.getMessage());
        this.code = error.code;
        this.error = error;
    }

    public SdkException(AdError kind, Throwable cause) {
        this(new AdError(kind.message, kind.code, cause.getMessage()));
    }
}
