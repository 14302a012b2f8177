/*
 * Reads the end card and splash overlay settings from an ad's policy JSON; either one is null when
 * its key is missing or not an object, which the has methods report.
 */
package com.dalmeria.sdk.rtb;

import org.json.JSONObject;

/**
 * The overlays an ad asks for: its end card ("banner") and its splash screen.
 */
public final class AdPlacementPolicy {

    /**
     * Built from an empty object, so it has neither config.
     */
    public static final AdPlacementPolicy DEFAULT = new AdPlacementPolicy(new JSONObject());

    public final AdSlotConfig bannerConfig;
    public final AdSlotConfig splashConfig;

    public AdPlacementPolicy(JSONObject policy) {
        JSONObject banner = policy.optJSONObject("banner");
        JSONObject splash = policy.optJSONObject("splash");
        this.bannerConfig = banner == null ? null : new AdSlotConfig(banner);
        this.splashConfig = splash == null ? null : new AdSlotConfig(splash);
    }

    public boolean hasBannerConfig() {
        return bannerConfig != null;
    }

    public boolean hasSplashConfig() {
        return splashConfig != null;
    }
}
