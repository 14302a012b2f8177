// Stand-in for the ironSource ads API's rewarded listener.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedAdListener {
    void onRewardedAdFailedToShow(RewardedAd ad, IronSourceError error);

    void onUserEarnedReward(RewardedAd ad);

    void onRewardedAdDismissed(RewardedAd ad);

    void onRewardedAdClicked(RewardedAd ad);

    void onRewardedAdShown(RewardedAd ad);
}
