// Stand-in for the Unity Ads SDK: events of a shown interstitial.
package com.unity3d.ads;

public interface InterstitialShowListener {
    void onFailed(InterstitialAd ad, UnityAdsError error);

    void onStarted(InterstitialAd ad);

    void onClicked(InterstitialAd ad);

    void onCompleted(InterstitialAd ad, ShowFinishState state);
}
