// Stand-in for the Vungle SDK: a rewarded ad of a placement; it rewards only a completed play.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends BaseFullscreenAd {
    public RewardedAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    String formatName() {
        return "rewarded";
    }
}
