package com.dalmeria.sdk.rtb;

import org.json.JSONObject;

/**
 * The SDK settings the ad server sends at start-up: the event retry policy and the signing
 * session, when it has them.
 */
public final class AdConfig {

    public static final AdConfig DEFAULT = new AdConfig(new JSONObject());

    public final RetryPolicy retryPolicy;
    public final AdConfig2 session;

    public AdConfig(JSONObject config) {
        JSONObject retry = config.optJSONObject("retry");
        this.retryPolicy = retry == null ? null : new RetryPolicy(retry.optInt("max_attempts"), retry.optInt("max_age_ms"));
        JSONObject session = config.optJSONObject("session");
        this.session = session == null ? null : new AdConfig2(session);
    }

    public boolean hasSession() {
        return session != null;
    }

    public boolean hasRetry() {
        return retryPolicy != null;
    }
}
