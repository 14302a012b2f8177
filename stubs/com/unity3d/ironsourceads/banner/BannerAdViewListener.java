// Stand-in for the ironSource ads API's banner view listener.
package com.unity3d.ironsourceads.banner;

public interface BannerAdViewListener {
    void onBannerAdClicked(BannerAdView view);

    void onBannerAdShown(BannerAdView view);
}
