package com.dalmeria.sdk.host;

import com.dalmeria.sdk.ad.AdBundle;

/**
 * An ad that overlays are placed on: what the server sent for it, which overlay is up, and what
 * its screen does when an overlay is tapped or dismissed.
 */
public abstract class AdHost {

    public final AdBundle bundle;
    public int overlayType;
    public Runnable onClick;
    public Runnable onDismiss;

    protected AdHost(AdBundle bundle) {
        this.bundle = bundle;
    }

    /** An overlay of the given animation type (2 end card, 3 splash) was put on the ad. */
    public void onOverlayAttached(int animationType) {
        overlayType = animationType;
    }

    public void click() {
        if (onClick != null) {
            onClick.run();
        }
    }

    public void dismiss() {
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
