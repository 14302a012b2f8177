package com.dalmeria.sdk.rtb;

import org.json.JSONObject;

/**
 * How an overlay of an ad looks and moves: its background (1 colour, 2 dimmed, 3 light), button
 * style, which parts animate in (1 each), the animation mode (2 slides), its layout and after how
 * many seconds the close button shows.
 */
public final class AdSlotConfig {

    public static final AdSlotConfig DEFAULT = new AdSlotConfig(new JSONObject());

    public final int backgroundType;
    public final int buttonStyle;
    public final int contentAnimation;
    public final int containerAnimation;
    public final int iconAnimation;
    public final int animationMode;
    public final int layoutType;
    public final long skipDelay;

    public AdSlotConfig(JSONObject config) {
        this.backgroundType = config.optInt("background");
        this.buttonStyle = config.optInt("button_style");
        this.contentAnimation = config.optInt("content_animation");
        this.containerAnimation = config.optInt("container_animation");
        this.iconAnimation = config.optInt("icon_animation");
        this.animationMode = config.optInt("animation_mode");
        this.layoutType = config.optInt("layout");
        this.skipDelay = config.optLong("skip_delay");
    }
}
