// Stand-in for the Maticoo SDK's state (plain, called members only): version, init state, the
// bidding token made from the placement and the time, and the check every ad request passes.
package com.zmaticoo.sdk.base.common;

import com.zmaticoo.sdk.flow.model.ComponentError;

public final class ZMaticooAds {
    public static volatile String appKey;
    public static volatile android.content.Context context;

    private ZMaticooAds() {
    }

    public static String getSDKVersion() {
        return "2.0.7";
    }

    public static boolean isSdkInitialized() {
        return appKey != null;
    }

    public static String getBiddingToken(String placementId, long time) {
        return isSdkInitialized() ? "mt." + placementId + "." + time : null;
    }

    /** The error for a request that cannot be served, or null. */
    public static ComponentError checkRequest(String placementId) {
        if (!isSdkInitialized()) return new ComponentError(1002, "SDK not initialized");
        if (placementId == null || placementId.isEmpty()) return new ComponentError(1003, "Empty placement id");
        return null;
    }
}
