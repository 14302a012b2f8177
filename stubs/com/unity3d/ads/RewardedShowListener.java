// Stand-in for the Unity Ads SDK: events of a shown rewarded ad.
package com.unity3d.ads;

public interface RewardedShowListener {
    void onFailed(RewardedAd ad, UnityAdsError error);

    void onStarted(RewardedAd ad);

    void onClicked(RewardedAd ad);

    void onCompleted(RewardedAd ad, ShowFinishState state);

    void onRewarded(RewardedAd ad);
}
