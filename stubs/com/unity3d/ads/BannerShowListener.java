// Stand-in for the Unity Ads SDK: events of a shown banner.
package com.unity3d.ads;

public interface BannerShowListener {
    void onFailedToShow(BannerAd ad, UnityAdsError error);

    void onImpression(BannerAd ad);

    void onClicked(BannerAd ad);
}
