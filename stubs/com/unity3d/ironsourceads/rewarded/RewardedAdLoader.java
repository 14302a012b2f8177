// Stand-in for the ironSource ads API's rewarded loader: a bid's ad loads on the main thread.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.environment.AdScreen;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

public class RewardedAdLoader {
    public static void loadAd(String instanceId, String adm, RewardedAdLoaderListener listener) {
        AdScreen.MAIN.post(() -> {
            IronSourceError error = AdInfo.check(instanceId, adm);
            if (error != null) {
                listener.onRewardedAdLoadFailed(error);
            } else {
                listener.onRewardedAdLoaded(new RewardedAd(instanceId, new AdInfo(instanceId, adm)));
            }
        });
    }
}
