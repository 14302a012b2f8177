// Stand-in for the Vungle SDK: an ad of a placement, loaded on the main thread from the
// placement and the optional bid markup.
package com.vungle.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    public final String placementId;
    BaseAdListener listener;
    String markup;
    boolean loaded;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    BaseAd() {
        this(null);
    }

    /**
     * Built from the placement here, while the Vungle SDK reports the id of the creative it
     * served.
     */
    public String getCreativeId() {
        return loaded ? "vungle-" + placementId + (markup != null ? "-bid" : "") : null;
    }

    public void load(String adMarkup) {
        markup = adMarkup;
        new Handler(Looper.getMainLooper()).post(() -> {
            VungleError error = null;
            if (!VungleAds.isInitialized()) {
                error = new VungleError(VungleError.SDK_NOT_INITIALIZED, "SDK not initialized");
            } else if (placementId == null || placementId.isEmpty()) {
                error = new VungleError(VungleError.INVALID_PLACEMENT_ID, "Empty placement id");
            }
            loaded = error == null;
            if (listener == null) return;
            if (error != null) {
                listener.onAdFailedToLoad(this, error);
            } else {
                listener.onAdLoaded(this);
            }
        });
    }
}
