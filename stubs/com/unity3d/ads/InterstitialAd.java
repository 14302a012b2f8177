// Stand-in for the Unity Ads SDK: an interstitial of a placement, shown as a plain screen.
package com.unity3d.ads;

import standin.StandInScreen;

import android.app.Activity;

public final class InterstitialAd {
    public final String placementId;
    private AdExpiredListener<InterstitialAd> expiredListener;

    private InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static void load(String placementId, LoadListener listener) {
        UnityAds.load(new InterstitialAd(placementId), placementId, listener);
    }

    public void setOnAdExpired(AdExpiredListener<InterstitialAd> listener) {
        expiredListener = listener;
    }

    /**
     * Never calls onClicked or onFailed in this stub, while the SDK reports clicks and show
     * failures through them.
     */
    public void show(Activity activity, ShowConfiguration configuration, InterstitialShowListener listener) {
        listener.onStarted(this);
        StandInScreen.show(activity, "Unity Ads interstitial\n" + placementId, new StandInScreen.Events() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onClosed(boolean completed) {
                listener.onCompleted(InterstitialAd.this, completed ? ShowFinishState.COMPLETED : ShowFinishState.SKIPPED);
            }
        });
    }
}
