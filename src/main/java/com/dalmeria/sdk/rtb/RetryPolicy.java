package com.dalmeria.sdk.rtb;

/**
 * How often and how long an undelivered event is sent again.
 */
public final class RetryPolicy {

    public static final RetryPolicy DEFAULT = new RetryPolicy(0, 0);

    public final int maxAttempts;
    public final int maxAgeMillis;

    public RetryPolicy(int maxAttempts, int maxAgeMillis) {
        this.maxAttempts = maxAttempts;
        this.maxAgeMillis = maxAgeMillis;
    }
}
