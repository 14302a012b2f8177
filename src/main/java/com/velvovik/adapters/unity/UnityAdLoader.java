package com.velvovik.adapters.unity;

import androidx.annotation.Nullable;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.UnityAdsError;

import unnamed.AdError2;

/**
 * Turns a single Unity load result into an interstitial or rewarded wrapper.
 */
public final class UnityAdLoader implements AdLoadListener2, LoadListener {

    public AdLoadHandler loadCallback;

    @Override
    public void onAdLoaded(@Nullable Object placement, @Nullable UnityAdsError unityAdsError) {
        final AdLoadHandler listener = this.loadCallback;
        if (listener == null) return;
        // Cleared before any reporting, so only the first load result reaches the handler.
        loadCallback = null;

        // A null placement means the load failed, and the error comes from unityAdsError.
        if (placement == null) {
            AdError2 error = v.F(unityAdsError);
            ((BaseAdLoader) listener).reportError(error);
            return;
        }

        if (placement instanceof InterstitialAd) {
            listener.onSuccess(new UnityInterstitial((InterstitialAd) placement));
            return;
        }
        if (placement instanceof RewardedAd) {
            listener.onSuccess(new UnityRewarded((RewardedAd) placement));
            return;
        }

        // Any other placement type is reported as a load error.
        AdError2 error = new AdError2("Loaded not implemented type " + placement.getClass().getName());
        ((BaseAdLoader) listener).reportError(error);
    }
}
