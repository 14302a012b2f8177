// Stand-in for the Vungle SDK: a full-screen ad, played as a plain screen.
package com.vungle.ads;

import standin.StandInScreen;

import android.app.Activity;

public abstract class BaseFullscreenAd extends BaseAd {
    BaseFullscreenAd(String placementId) {
        super(placementId);
    }

    public void setAdListener(BaseAdListener listener) {
        this.listener = listener;
    }

    abstract String formatName();

    public void play(Activity activity) {
        BaseAdListener events = listener;
        if (!loaded || activity == null) {
            if (events != null) events.onAdFailedToPlay(this, new VungleError(VungleError.AD_NOT_LOADED, "Ad not loaded"));
            return;
        }
        loaded = false;
        if (events != null) {
            events.onAdStart(this);
            events.onAdImpression(this);
        }
        // Unlike the Vungle SDK, which reports taps on the ad, this stub never calls onAdClicked
        // or onAdLeftApplication.
        StandInScreen.show(activity, "Vungle " + formatName() + "\n" + placementId, new StandInScreen.Events() {
            @Override
            public void onCompleted() {
                if (listener instanceof RewardedAdListener && BaseFullscreenAd.this instanceof RewardedAd) {
                    ((RewardedAdListener) listener).onAdRewarded(BaseFullscreenAd.this);
                }
            }

            @Override
            public void onClosed(boolean completed) {
                if (listener != null) listener.onAdEnd(BaseFullscreenAd.this);
            }
        });
    }
}
