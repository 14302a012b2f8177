/*
 * Handles the callbacks of one InMobi interstitial for a BlueSeaAdLoader request. A fetch success
 * passes InMobi's bid metadata, with the loader, to the bidding request. A load success wraps the
 * interstitial in InMobiInterstitialAd, stamps it with the request's unit id and bid info, and
 * delivers it through onSessionEvent. Each later show event is relayed to whatever AdCallback the
 * wrapped ad has at that moment, and is dropped while there is no ad or no listener.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.adapters.bluesea.BlueSeaAdLoader;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.InterstitialCallback;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

import unnamed.AdError2;

/**
 * The listener of an InMobi interstitial that BlueSeaAdLoader's InMobi case loads. A preloaded bid
 * goes to the bidding request with the loader as the bid; a loaded ad goes to the request as an
 * InMobiInterstitialAd, which then hears of its show through here.
 */
public final class InMobiInterstitialListener extends InterstitialAdEventListener {
    public InterstitialCallback request;
    public BlueSeaAdLoader loader;
    public InMobiInterstitialAd ad;

    @Override
    public void onAdFetchSuccessful(InMobiInterstitial interstitial, AdMetaInfo info) {
        InMobiAdUtils.applyBidInfo(info, loader, request);
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo info) {
        ad = new InMobiInterstitialAd(interstitial);
        ad.setUnitId(((BaseAdLoader) request).unitId);
        InMobiAdUtils.applyNativeBidInfo(info, ad, request);
        // The unit id and bid info are set before onSessionEvent, so the request receives a
        // complete ad.
        request.onSessionEvent(ad);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
        ((BaseAdLoader) request).reportError(InMobiAdUtils.toRequestError(status));
    }

    /**
     * The listener is read again on every event, so a listener attached after the load still hears
     * the show.
     */
    private AdCallback callback() {
        return ad != null ? ad.getListener() : null;
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial interstitial, AdMetaInfo info) {
        AdCallback callback = callback();
        if (callback != null) callback.onAdShown(ad);
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial interstitial) {
        AdCallback callback = callback();
        // InMobi's display-failure callback carries no reason, so the failure is reported as
        // AdError2.NOT_READY.
        if (callback != null) callback.onAdShowError(AdError2.NOT_READY, ad);
    }

    @Override
    public void onAdImpression(InMobiInterstitial interstitial) {
        AdCallback callback = callback();
        if (callback != null) callback.onAdEvent(ad);
    }

    @Override
    public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
        AdCallback callback = callback();
        if (callback != null) callback.onAdClick(ad);
    }

    @Override
    public void onAdDismissed(InMobiInterstitial interstitial) {
        AdCallback callback = callback();
        if (callback != null) callback.onAdDismissed(ad);
    }
}
