// Stand-in for the AppLovin SDK's interstitial entry.
package com.applovin.adview;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create() {
        return new AppLovinInterstitialAdDialog("interstitial");
    }
}
