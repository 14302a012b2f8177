package com.dalmeria.sdk;

import com.dalmeria.sdk.core.AdSessionKey;

/**
 * A loaded rewarded ad: the user earns the reward by watching it until its close countdown ends.
 */
public class RewardVideoAd extends InterstitialAd {

    public RewardVideoAd(BannerAd bid, AdSessionKey key) {
        super(bid, key, true);
    }
}
