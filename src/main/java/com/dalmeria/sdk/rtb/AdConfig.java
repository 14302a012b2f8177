package com.dalmeria.sdk.rtb;

import org.json.JSONObject;

/**
 * The SDK settings the ad server sends at start-up: the event retry policy, when it has one.
 */
public final class AdConfig {

    public static final AdConfig DEFAULT = new AdConfig(new JSONObject());

    public final RetryPolicy retryPolicy;

    public AdConfig(JSONObject config) {
        JSONObject retry = config.optJSONObject("retry");
        this.retryPolicy = retry == null ? null : new RetryPolicy(retry.optInt("max_attempts"), retry.optInt("max_age_ms"));
    }

    public boolean hasRetry() {
        return retryPolicy != null;
    }
}
