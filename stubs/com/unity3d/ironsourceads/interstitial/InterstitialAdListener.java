// Stand-in for the ironSource ads API's interstitial listener.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialAdListener {
    void onInterstitialAdFailedToShow(InterstitialAd ad, IronSourceError error);

    void onInterstitialAdShown(InterstitialAd ad);

    void onInterstitialAdClicked(InterstitialAd ad);

    void onInterstitialAdDismissed(InterstitialAd ad);
}
