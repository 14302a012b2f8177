// Stand-in for the ironSource ads API's interstitial loader: a bid's ad loads on the main thread.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.environment.AdScreen;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

public class InterstitialAdLoader {
    public static void loadAd(String instanceId, String adm, InterstitialAdLoaderListener listener) {
        AdScreen.MAIN.post(() -> {
            IronSourceError error = AdInfo.check(instanceId, adm);
            if (error != null) {
                listener.onInterstitialAdLoadFailed(error);
            } else {
                listener.onInterstitialAdLoaded(new InterstitialAd(instanceId, new AdInfo(instanceId, adm)));
            }
        });
    }
}
