package com.velvovik.plugin.unity;

import com.velvovik.internal.content.AdInfo2;

/** An ad's impression as the game receives it with the shown (3) and impression (4) events. */
public final class CASBridgeImpression {
    public final AdInfo2 impression;

    public CASBridgeImpression(AdInfo2 impression) {
        this.impression = impression;
    }
}
