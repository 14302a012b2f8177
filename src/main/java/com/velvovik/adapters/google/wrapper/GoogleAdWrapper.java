/*
 * Stands in for a mediation ad under AdMob's interstitial, rewarded and banner interfaces, and
 * also serves as that ad's AdCallback so the ad's show events reach AdMob. showAd registers this
 * wrapper as the ad's listener and starts the show through AdShowListener2. Each event then comes
 * back here and is forwarded to the MediationAdCallback in callback. Shown and show-error events
 * are posted to the main thread, while impression, click, reward and dismissal are forwarded on
 * the thread that reports them.
 */
package com.velvovik.adapters.google.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.sdk.base.CASExecutors;

import unnamed.AdError2;
import unnamed.DispatchRunnable2;

/**
 * The mediation's own ad that AdMob served through CASBridge: a Google ad that came from it takes
 * its revenue from this ad, and destroys it with its own. AdMob shows it, and it passes the ad's
 * events to AdMob's callback.
 */
public class GoogleAdWrapper implements AdCallback, MediationInterstitialAd, MediationRewardedAd, MediationBannerAd {
    public AdRevenueTarget ad;
    public final int format;
    /** AdMob's callback of this ad, from the load's success. */
    public MediationAdCallback callback;
    /** The banner's view. */
    public View view;
    private Activity activity;

    public GoogleAdWrapper(AdRevenueTarget ad, int format) {
        this.ad = ad;
        this.format = format;
    }

    @Override
    public void showAd(Context context) {
        // A context that is not an Activity leaves activity null, so getActivity falls back to the
        // shared context service.
        activity = context instanceof Activity ? (Activity) context : null;
        // The listener is attached before the show starts, so events fired during showScreen
        // already reach this wrapper.
        ad.setListener(this);
        ((AdShowListener2) ad).showScreen(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public String getLogTag() {
        return AdapterUtils.getFormatName(format) + " > AdMob Bridge";
    }

    @Override
    public void onAdEvent(AdRevenueTarget ad) {
        callback.reportAdImpression();
    }

    @Override
    public void onAdClick(AdRevenueTarget ad) {
        callback.reportAdClicked();
    }

    @Override
    public void onAdShown(AdRevenueTarget ad) {
        CASExecutors.runOnMain(new DispatchRunnable2(5, this, callback));
    }

    @Override
    public void notifyAdShown(AdRevenueTarget ad) {
        onAdShown(ad);
    }

    /** The reward was earned. */
    @Override
    public void onAdClosed(AdRevenueTarget ad) {
        // A callback that is not a MediationRewardedAdCallback drops this event; otherwise AdMob
        // hears of video completion before the reward.
        if (callback instanceof MediationRewardedAdCallback) {
            ((MediationRewardedAdCallback) callback).onVideoComplete();
            ((MediationRewardedAdCallback) callback).onUserEarnedReward();
        }
    }

    @Override
    public void onAdDismissed(AdRevenueTarget ad) {
        callback.onAdClosed();
    }

    @Override
    public void onAdShowError(AdError2 error, AdRevenueTarget ad) {
        // The mediation's code and message are rewrapped as an AdMob AdError in the com.velvovik
        // domain, then delivered to AdMob on the main thread.
        CASExecutors.runOnMain(new DispatchRunnable2(6, callback, new AdError(error.code, error.getMessage(), "com.velvovik")));
    }

    @Override
    public void onAdExpired(AdRevenueTarget ad) {
    }

    @Override
    public Activity getActivity(AdRevenueTarget ad) {
        return activity != null ? activity : Logger2.contextService.getActivity();
    }

    @Override
    public ContextService getContextService() {
        return Logger2.contextService;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }
}
