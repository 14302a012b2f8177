// Stand-in for the ironSource ads API's banner loader: a bid's banner loads on the main thread.
package com.unity3d.ironsourceads.banner;

import android.content.Context;

import com.ironsource.environment.AdScreen;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

public class BannerAdLoader {
    /**
     * Any non-empty markup loads here, while the SDK's loader can also fail to fill.
     */
    public static void loadAd(Context context, String instanceId, String adm, ISBannerSize size, BannerAdLoaderListener listener) {
        AdScreen.MAIN.post(() -> {
            IronSourceError error = AdInfo.check(instanceId, adm);
            if (error != null) {
                listener.onBannerAdLoadFailed(error);
            } else {
                listener.onBannerAdLoaded(new BannerAdView(context, instanceId, size, new AdInfo(instanceId, adm)));
            }
        });
    }
}
