// Stand-in for the ironSource ads API's banner load listener.
package com.unity3d.ironsourceads.banner;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerAdLoaderListener {
    void onBannerAdLoaded(BannerAdView view);

    void onBannerAdLoadFailed(IronSourceError error);
}
