// Stand-in for the Unity Ads SDK: a rewarded ad of a placement, shown as a plain screen that
// rewards only when it was completed.
package com.unity3d.ads;

import standin.StandInScreen;

import android.app.Activity;

public final class RewardedAd {
    public final String placementId;
    private AdExpiredListener<RewardedAd> expiredListener;

    private RewardedAd(String placementId) {
        this.placementId = placementId;
    }

    public static void load(String placementId, LoadListener listener) {
        UnityAds.load(new RewardedAd(placementId), placementId, listener);
    }

    public void setOnAdExpired(AdExpiredListener<RewardedAd> listener) {
        expiredListener = listener;
    }

    public void show(Activity activity, ShowConfiguration configuration, RewardedShowListener listener) {
        listener.onStarted(this);
        StandInScreen.show(activity, "Unity Ads rewarded\n" + placementId, new StandInScreen.Events() {
            @Override
            public void onCompleted() {
                listener.onRewarded(RewardedAd.this);
            }

            @Override
            public void onClosed(boolean completed) {
                listener.onCompleted(RewardedAd.this, completed ? ShowFinishState.COMPLETED : ShowFinishState.SKIPPED);
            }
        });
    }
}
