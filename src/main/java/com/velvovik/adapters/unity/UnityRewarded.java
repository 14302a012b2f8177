/*
 * Adapts a loaded Unity rewarded ad to the mediation show flow, in the same way as the
 * interstitial adapter. The constructor registers for expiry, showScreen plays the ad on the
 * callback's activity with an empty ShowConfiguration, and Unity's callbacks go to the AdCallback
 * from getListener. Failure maps to onAdShowError, start to onAdEvent, click to onAdClick,
 * completion to onAdDismissed, reward to onAdClosed and expiry to onAdExpired. With no listener,
 * each event is dropped.
 */
package com.velvovik.adapters.unity;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.api.AdCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ads.AdExpiredListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedShowListener;
import com.unity3d.ads.ShowConfiguration;
import com.unity3d.ads.ShowFinishState;
import com.unity3d.ads.UnityAdsError;

public final class UnityRewarded extends MediationAdBase implements AdShowListener2, RewardedShowListener,
        AdExpiredListener<RewardedAd> {

    public final RewardedAd ad;

    public UnityRewarded(@NonNull final RewardedAd ad) {
        this.ad = ad;
        ad.setOnAdExpired(this);
    }

    @Override
    public void showScreen(@NonNull AdCallback callback) {
        final Activity activity = callback.getActivity(this);
        // A missing activity ends the call silently: no show starts and no error reaches the
        // callback.
        if (activity == null) return;
        final ShowConfiguration configuration = new ShowConfiguration.Builder().build();
        ad.show(activity, configuration, this);
    }

    @Override
    public void onFailed(@NonNull RewardedAd ad, @NonNull UnityAdsError unityAdsError) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShowError(v.F(unityAdsError), this);
        }
    }

    @Override
    public void onStarted(@NonNull RewardedAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onClicked(@NonNull RewardedAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onCompleted(@NonNull RewardedAd ad, @NonNull ShowFinishState showCompletionState) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdDismissed(this);
        }
    }

    @Override
    public void onRewarded(@NonNull RewardedAd rewardedAd) {
        // The reward grant goes out as onAdClosed, separate from the dismissal sent on completion.
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }

    @Override
    public void onAdExpired(@NonNull RewardedAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdExpired(this);
        }
    }
}
