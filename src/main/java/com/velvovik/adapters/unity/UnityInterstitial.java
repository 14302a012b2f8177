/*
 * Adapts a loaded Unity interstitial to the mediation show flow. The constructor registers this
 * object for expiry, and showScreen starts playback on the callback's activity with an empty
 * ShowConfiguration. Unity's show callbacks map onto AdCallback: failure to onAdShowError, start
 * to onAdEvent, click to onAdClick, completion to onAdDismissed and expiry to onAdExpired. Each
 * event is dropped when getListener returns null.
 */
package com.velvovik.adapters.unity;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.api.AdCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ads.AdExpiredListener;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.InterstitialShowListener;
import com.unity3d.ads.ShowConfiguration;
import com.unity3d.ads.ShowFinishState;
import com.unity3d.ads.UnityAdsError;

public final class UnityInterstitial extends MediationAdBase implements AdShowListener2, InterstitialShowListener,
        AdExpiredListener<InterstitialAd> {

    public final InterstitialAd ad;

    /**
     * Registers for expiry at construction, so expiry can be reported even before the ad is shown.
     */
    public UnityInterstitial(@NonNull final InterstitialAd ad) {
        this.ad = ad;
        ad.setOnAdExpired(this);
    }

    @Override
    public void showScreen(@NonNull AdCallback callback) {
        final Activity activity = callback.getActivity(this);
        // Without an activity nothing is shown and no callback fires, so the caller receives no
        // error for this case.
        if (activity == null) return;
        final ShowConfiguration configuration = new ShowConfiguration.Builder().build();
        ad.show(activity, configuration, this);
    }

    @Override
    public void onFailed(@NonNull InterstitialAd ad, @NonNull UnityAdsError unityAdsError) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShowError(v.F(unityAdsError), this);
        }
    }

    @Override
    public void onStarted(@NonNull InterstitialAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onClicked(@NonNull InterstitialAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onCompleted(@NonNull InterstitialAd ad,
                            @NonNull ShowFinishState showCompletionState) {
        // Dismissal is reported regardless of the ShowFinishState value.
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdDismissed(this);
        }
    }

    @Override
    public void onAdExpired(@NonNull InterstitialAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdExpired(this);
        }
    }
}
