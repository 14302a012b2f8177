// Stand-in for AppLovin MAX's rewarded ad listener: the reward of a completed rewarded ad.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
