package com.dalmeria.sdk.rtb;

import org.json.JSONObject;

/**
 * The app's signing session from the ad server's settings: its key and the secret that signs the
 * bid requests.
 */
public final class AdConfig2 {

    public static final AdConfig2 DEFAULT = new AdConfig2(new JSONObject());

    public String appKey;
    public String secret;

    public AdConfig2(JSONObject session) {
        this.appKey = session.optString("app_key", "");
        this.secret = session.optString("secret", "");
    }
}
