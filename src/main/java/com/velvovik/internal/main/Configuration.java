package com.velvovik.internal.main;

import org.json.JSONObject;

/** The settings of the mediation that other services read once they are loaded. */
public final class Configuration {
    /** The settings' own parameters, such as consentPlatform and privacyPolicyUrl. */
    public final JSONObject extras;

    public Configuration(JSONObject extras) {
        this.extras = extras;
    }
}
