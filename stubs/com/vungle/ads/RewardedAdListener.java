// Stand-in for the Vungle SDK: events of a full-screen ad, with the reward.
package com.vungle.ads;

public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd ad);
}
