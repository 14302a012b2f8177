/*
 * Receives one Unity load result and hands it to the pending BaseAdLoader. Interstitial and
 * rewarded ads are wrapped in UnityInterstitial or UnityRewarded. A missing ad, or any other type,
 * becomes an AdError2 passed to reportError.
 */
package com.velvovik.adapters.unity;

import androidx.annotation.Nullable;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.UnityAdsError;

import unnamed.AdError2;

public final class UnityAdLoader implements AdLoadListener2, LoadListener {

    /**
     * Must be set before loading starts; it becomes null once a result has been delivered.
     */
    public BaseAdLoader loadCallback;

    @Override
    public void onAdLoaded(@Nullable Object placement, @Nullable UnityAdsError unityAdsError) {
        final BaseAdLoader listener = this.loadCallback;
        if (listener == null) return;
        // Cleared before dispatch, so a repeated callback stops at the null check and the outcome
        // reaches the loader at most once.
        loadCallback = null;

        if (placement == null) {
            AdError2 error = v.F(unityAdsError);
            listener.reportError(error);
            return;
        }

        if (placement instanceof InterstitialAd) {
            listener.onAdLoaded(new UnityInterstitial((InterstitialAd) placement), null);
            return;
        }
        if (placement instanceof RewardedAd) {
            listener.onAdLoaded(new UnityRewarded((RewardedAd) placement), null);
            return;
        }

        AdError2 error = new AdError2("Loaded not implemented type " + placement.getClass().getName());
        listener.reportError(error);
    }
}
