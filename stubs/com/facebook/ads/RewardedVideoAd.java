// Stand-in for Meta Audience Network: a rewarded video of a placement; it rewards only a completed view.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends InterstitialAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    String title() {
        return "Meta rewarded video\n" + placementId;
    }
}
