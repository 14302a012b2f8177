/*
 * Wraps an SDK fullscreen ad as a rewarded mediation ad. invoke receives the created ad or a
 * create error; a created ad is stored and loaded with this object as listener. onAdLoadSuccess or
 * onAdLoadFailed reports to the BaseAdLoader behind loadCallback and clears it. showScreen plays
 * the ad only once the SDK reports it loaded, and show callbacks go to the listener from
 * getListener.
 */
package com.velvovik.adapters.moloco;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.Destroyable;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;

import unnamed.AdError2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MolocoRewardedAd extends MediationAdBase implements AdShowListener2, AdLoadListener2, RewardedInterstitialAdShowListener, AdLoad.Listener, Function2<FullscreenAd, MolocoAdError.AdCreateError, Unit> {

    public final String adUnitId;
    /**
     * Set by invoke once the SDK creates the ad; cleared by destroy.
     */
    public FullscreenAd fullscreenAd;
    /**
     * Cleared after a load result, a create failure or destroy, and the casts below require the
     * supplied AdRequestSource to also be a BaseAdLoader.
     */
    public AdRequestSource loadCallback;
    /**
     * Set by destroy and never reset; invoke checks it so that a create callback running after
     * destroy destroys the new ad instead of loading it.
     */
    private boolean destroyed;

    public MolocoRewardedAd(AdRequestSource loadCallback, final String adUnitId) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void showScreen(AdCallback callback) {
        FullscreenAd fullscreenAd1 = fullscreenAd;
        // Both checks are needed: there is no ad before the create callback, and a created ad may
        // not have finished loading. Either case reports NOT_READY to the callback passed in, not
        // to getListener.
        if (fullscreenAd1 != null && fullscreenAd1.isLoaded()) {
            fullscreenAd1.show(this);
            return;
        }
        callback.onAdShowError(AdError2.NOT_READY, this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        destroyed = true;
        // With loadCallback null, later load callbacks report nothing.
        loadCallback = null;
        Destroyable fullscreenAd1 = fullscreenAd;
        if (fullscreenAd1 != null) {
            fullscreenAd1.destroy();
        }
        fullscreenAd = null;
    }

    /**
     * Moloco rewarded ad load callback
     */
    @Override
    public final void onAdLoadSuccess(MolocoAd molocoAd) {
        setCreativeId(molocoAd.getCreativeId());
        AdRequestSource callback = loadCallback;
        if (callback != null) {
            ((BaseAdLoader) callback).onAdLoaded(this, null);
        }
        loadCallback = null;
    }

    @Override
    public final void onAdLoadFailed(MolocoAdError error) {
        AdRequestSource callback = loadCallback;
        if (callback != null) {
            ((BaseAdLoader) callback).reportError(MolocoErrorMapper.fromLoadError(error));
        }
        loadCallback = null;
    }

    /**
     * Moloco rewarded ad create ad callback
     */
    @Override
    public final Unit invoke(FullscreenAd o, MolocoAdError.AdCreateError o2) {
        FullscreenAd ad = (FullscreenAd) o;
        AdRequestSource callback = loadCallback;
        // A created ad is stored and loaded regardless of loadCallback, unless destroy already ran.
        // Only the failure branch uses it.
        if (ad == null) {
            if (callback != null) {
                ((BaseAdLoader) callback).reportError(MolocoErrorMapper.fromCreateError(
                        (MolocoAdError.AdCreateError) o2));
            }
            loadCallback = null;
        } else if (destroyed) {
            ad.destroy();
        } else {
            fullscreenAd = ad;
            ad.load(adUnitId, this);
        }
        return Unit.INSTANCE;
    }

    /**
     * Moloco rewarded ad show callback
     */
    @Override
    public final void onAdShowSuccess(MolocoAd molocoAd) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdEvent(this);
        }
    }

    @Override
    public final void onAdShowFailed(MolocoAdError error) {
        AdCallback listener = getListener();
        if (listener != null) {
            // Show failures use the load-error mapping, so AD_SHOW_ERROR_ALREADY_DISPLAYING
            // reaches the listener as an AdError2 with code 12 and no message.
            listener.onAdShowError(MolocoErrorMapper.fromLoadError(error), this);
        }
    }

    @Override
    public final void onAdClicked(MolocoAd molocoAd) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    /**
     * Hiding is reported as onAdDismissed, while the reward callback below is reported as
     * onAdClosed.
     */
    @Override
    public final void onAdHidden(MolocoAd molocoAd) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public final void onUserRewarded(MolocoAd molocoAd) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public final void onRewardedVideoStarted(MolocoAd molocoAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MolocoAd molocoAd) {
    }
}
