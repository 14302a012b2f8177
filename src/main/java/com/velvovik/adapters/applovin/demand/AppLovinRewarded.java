/*
 * Rewarded variant of the AppLovin adapter. Loads with bid markup go through the parent's ad
 * service path. Zone loads preload an AppLovinIncentivizedInterstitial that reports back through
 * the inherited adReceived and failedToReceiveAd. showScreen plays the ad with this object as the
 * reward, playback, display and click listener. videoPlaybackEnded records whether the video was
 * fully watched, and adHidden uses that flag to send onAdClosed before the parent's onAdDismissed.
 * The reward validation callbacks are empty.
 */
package com.velvovik.adapters.applovin.demand;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;

import java.util.Map;

import unnamed.AdError2;

public final class AppLovinRewarded extends AppLovinInterstitial
        implements AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    public AppLovinIncentivizedInterstitial incentivizedAd;
    /**
     * Reset to false at each show and set by videoPlaybackEnded, so the close event reflects only
     * the current playback.
     */
    public boolean fullyWatched;

    @Override
    public final void adHidden(AppLovinAd ad) {
        // onAdClosed is sent only after full viewing; the parent then always sends onAdDismissed.
        if (fullyWatched) {
            AdCallback listener = getListener();
            if (listener != null) {
                listener.onAdClosed(this);
            }
        }
        super.adHidden(ad);
    }

    @Override
    public final void load(AdRequestSource loadHandler) {
        BaseAdLoader loader = (BaseAdLoader) loadHandler;
        if (loader.adMarkup != null) {
            super.load(loadHandler);
        } else {
            // The zone path keeps the request and stores the unit id with setUnitId. showScreen
            // builds a new interstitial from that id when incentivizedAd is null.
            loadRequest = loadHandler;
            String unitId = loader.unitId;
            setUnitId(unitId);
            incentivizedAd = new AppLovinIncentivizedInterstitial(unitId);
            incentivizedAd.preload(this);
        }
    }

    @Override
    public final void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public final void videoPlaybackEnded(AppLovinAd ad, double percentViewed,
            boolean fullyWatched) {
        this.fullyWatched = fullyWatched;
    }

    @Override
    public final void userRewardVerified(AppLovinAd ad, Map response) {
    }

    @Override
    public final void userOverQuota(AppLovinAd ad, Map response) {
    }

    @Override
    public final void userRewardRejected(AppLovinAd ad, Map response) {
    }

    @Override
    public final void validationRequestFailed(AppLovinAd ad, int responseCode) {
    }

    @Override
    public final void destroy() {
        super.destroy();
        incentivizedAd = null;
    }

    @Override
    public final void showScreen(AdCallback listener) {
        // Both paths need a stored ad. The preloaded interstitial is shown without passing the ad,
        // while the other path wraps the stored ad in a newly created interstitial.
        com.applovin.sdk.AppLovinAd adContent = this.ad;
        if (adContent == null) {
            listener.onAdShowError(AdError2.NOT_READY, this);
        } else {
            fullyWatched = false;
            AppLovinIncentivizedInterstitial ad = this.incentivizedAd;
            if (ad != null) {
                ad.show((AppLovinAd) null, this, this, this, this);
            } else {
                ad = new AppLovinIncentivizedInterstitial(getUnitId());
                this.incentivizedAd = ad;
                ad.show(adContent, this, this, this, this);
            }
        }
    }
}
