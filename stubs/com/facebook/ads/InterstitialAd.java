// Stand-in for Meta Audience Network: an interstitial of a placement, shown as a plain screen.
package com.facebook.ads;

import standin.StandInScreen;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd implements FullScreenAd {
    final Context context;
    final String placementId;
    AdListener listener;
    boolean loaded;
    boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.load(this, placementId, config, () -> loaded = true);
    }

    @Override
    public boolean isAdInvalidated() {
        return !loaded || shown;
    }

    String title() {
        return "Meta interstitial\n" + placementId;
    }

    @Override
    public boolean show() {
        if (isAdInvalidated() || !(context instanceof Activity)) return false;
        shown = true;
        AdListener events = listener;
        StandInScreen.show((Activity) context, title(), new StandInScreen.Events() {
            @Override
            public void onCompleted() {
                if (events instanceof RewardedVideoAdListener && InterstitialAd.this instanceof RewardedVideoAd) {
                    ((RewardedVideoAdListener) events).onRewardedVideoCompleted();
                }
            }

            @Override
            public void onClosed(boolean completed) {
                if (events instanceof RewardedVideoAdListener && InterstitialAd.this instanceof RewardedVideoAd) {
                    ((RewardedVideoAdListener) events).onRewardedVideoClosed();
                } else if (events instanceof InterstitialAdListener) {
                    ((InterstitialAdListener) events).onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        if (events instanceof InterstitialAdListener && !(this instanceof RewardedVideoAd)) {
            ((InterstitialAdListener) events).onInterstitialDisplayed(this);
        }
        if (events != null) events.onLoggingImpression(this);
        return true;
    }

    /**
     * The hints are dropped here, while the SDK sends them with the ad request.
     */
    @Override
    public void setExtraHints(ExtraHints hints) {
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
