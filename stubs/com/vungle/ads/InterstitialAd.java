// Stand-in for the Vungle SDK: an interstitial of a placement.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd extends BaseFullscreenAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    String formatName() {
        return "interstitial";
    }
}
