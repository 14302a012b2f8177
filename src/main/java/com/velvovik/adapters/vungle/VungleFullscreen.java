/*
 * Loads and plays a Vungle full-screen ad, either an interstitial built from the loader's unit id
 * or a caller-supplied BaseFullscreenAd. Construction attaches this object as the ad's listener
 * and at once loads the loader's markup. The load result then reaches loadCallback through
 * onAdLoaded or onAdFailedToLoad, at most once. After loading, showScreen plays the ad on the
 * activity from the callback's context service, playback events go to the AdCallback from
 * getListener, and destroy detaches the listener.
 */
package com.velvovik.adapters.vungle;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.api.AdCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

import unnamed.AdError2;

public final class VungleFullscreen extends MediationAdBase implements RewardedAdListener, AdShowListener2, AdLoadListener2 {

    public final BaseFullscreenAd fullscreenAd;
    /**
     * Pending load receiver, nulled after the first load result.
     */
    public BaseAdLoader loadCallback;

    /**
     * Always creates an InterstitialAd; other full-screen kinds go through the two-argument
     * constructor.
     */
    public VungleFullscreen(@NonNull BaseAdLoader handler) {
        this(new InterstitialAd(Logger2.contextService.getContext(), handler.unitId), handler);
    }

    public VungleFullscreen(@NonNull BaseFullscreenAd fullscreenAd,
                            @NonNull BaseAdLoader handler) {
        this.fullscreenAd = fullscreenAd;
        loadCallback = handler;
        // The listener is attached before load, so no load result can arrive without a receiver.
        fullscreenAd.setAdListener(this);
        fullscreenAd.load(handler.adMarkup);
    }

    @Override
    public void showScreen(@NonNull AdCallback callback) {
        // The callback's context service must be an ActivityContext, or this cast throws
        // ClassCastException.
        Activity activity = ((ActivityContext) callback.getContextService()).getActivity();
        fullscreenAd.play(activity);
    }

    @Override
    public void destroy() {
        super.destroy();
        fullscreenAd.setAdListener(null);
    }

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        // The creative id is recorded before onAdLoaded so the handler sees it.
        setCreativeId(baseAd.getCreativeId());

        BaseAdLoader listener = this.loadCallback;
        if (listener != null) listener.onAdLoaded(this, null);
        loadCallback = null;
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        BaseAdLoader listener = this.loadCallback;
        if (listener != null) {
            AdError2 error = r1.D(vungleError);
            listener.reportError(error);
        }
        loadCallback = null;
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            // Playback start maps to onAdShown, while the separate impression callback below maps
            // to onAdEvent.
            callback.onAdShown(this);
        }
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdDismissed(this);
        }
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdRewarded(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            // The reward is reported as onAdClosed, apart from the dismissal sent from onAdEnd.
            callback.onAdClosed(this);
        }
    }

    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShowError(r1.D(vungleError), this);
        }
    }
}
