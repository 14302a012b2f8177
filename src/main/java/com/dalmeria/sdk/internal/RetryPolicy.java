package com.dalmeria.sdk.internal;

import java.util.Set;

/**
 * When an HTTP call counts as done and how often it is tried again.
 */
public final class RetryPolicy {

    /** Notices (win, loss, feedback): 2xx and 3xx count, 3 more tries, 5 s apart. */
    public static final RetryPolicy NOTICES = new RetryPolicy(Set.of(200, 201, 202, 204, 301, 302, 303, 307, 308), 3, 5000L);

    public final Set<Integer> successCodes;
    public final int maxRetries;
    public final long retryDelay;

    public RetryPolicy(Set<Integer> successCodes, int maxRetries, long retryDelay) {
        this.successCodes = successCodes;
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    public int maxRetries() {
        return maxRetries;
    }
}
