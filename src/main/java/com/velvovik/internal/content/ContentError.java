/*
 * An AdError2 with code 0 whose text appends the cause's stack trace to the description;
 * BaseContentAd logs these at level 5.
 */
package com.velvovik.internal.content;

import android.util.Log;

import unnamed.AdError2;

public final class ContentError extends AdError2 {

    public final Throwable cause;

    public ContentError(String message, Throwable cause) {
        super(0, message);
        this.cause = cause;
    }

    @Override
    public String toString() {
        return getDescription()
                + "\nCause: " + Log.getStackTraceString(cause);
    }
}
