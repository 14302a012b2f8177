package com.dalmeria.sdk.retry;

import com.dalmeria.sdk.internal.RetryPolicy;

/**
 * A url to call, how often it was tried again, and under which policy.
 */
public final class RetryRequest {

    public final RetryPolicy policy;
    public final String payload;
    public int attempts;

    public RetryRequest(RetryPolicy policy, String payload) {
        this.policy = policy;
        this.payload = payload;
    }
}
