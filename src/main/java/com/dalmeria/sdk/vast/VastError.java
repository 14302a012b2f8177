package com.dalmeria.sdk.vast;

import com.dalmeria.sdk.ad.AdErrorType;

/**
 * A VAST error: its kind, and what caused it.
 */
public final class VastError extends AdErrorType {

    public final Throwable cause;

    public VastError(AdErrorType kind, Throwable cause) {
        super(kind.code, cause == null ? kind.message : kind.message + ": " + cause.getMessage());
        this.cause = cause;
    }
}
