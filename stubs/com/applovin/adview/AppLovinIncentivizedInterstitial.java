// Stand-in for the AppLovin SDK's rewarded interstitial of a zone: it preloads an ad of the zone and
// shows it (or the ad given) on the rewarded screen.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private AppLovinAd preloaded;

    public AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinSdk.getInstance(AppLovinSdk.context()).getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                preloaded = ad;
                listener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    /**
     * This stub ignores rewardListener, so no reward callback ever fires, unlike the SDK, which
     * reports reward verification to it.
     */
    public void show(AppLovinAd ad, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad != null ? ad : preloaded;
        if (shown == null) {
            return;
        }
        preloaded = null;
        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog("rewarded");
        dialog.playbackListener = playbackListener;
        dialog.setAdDisplayListener(displayListener);
        dialog.setAdClickListener(clickListener);
        dialog.showAndRender(shown);
    }
}
