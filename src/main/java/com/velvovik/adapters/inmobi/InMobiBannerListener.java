/*
 * Receives an InMobi banner's events for one banner request. On load it wraps the banner in
 * BlueSeaBannerAd2, gives it the request's unit id and the bid info from InMobi's metadata, and
 * hands it to the request as loaded. A load failure is converted by InMobiAdUtils into the
 * request's error. Impressions and clicks go to the wrapped ad's current listener.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.adapters.bluesea.BlueSeaBannerAd2;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

/**
 * The listener of a loading InMobi banner: the loaded view goes to the request as BlueSeaBannerAd2's
 * InMobi kind, whose impressions and clicks are reported from here.
 */
public final class InMobiBannerListener extends BannerAdEventListener implements AdLoadListener2 {
    public final BannerSource request;
    public BlueSeaBannerAd2 ad;

    public InMobiBannerListener(BannerSource request) {
        this.request = request;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {
        ad = new BlueSeaBannerAd2(banner);
        ad.setUnitId(((BannerAdSettings) request).unitId);
        // Applied before onAdLoaded, so the request receives the ad with its bid info already set.
        InMobiAdUtils.applyNativeBidInfo(info, ad, request);
        ((BannerAdSettings) request).onAdLoaded(ad, null);
    }

    @Override
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
        ((BannerAdSettings) request).reportError(InMobiAdUtils.toRequestError(status));
    }

    @Override
    public void onAdImpression(InMobiBanner banner) {
        // Before a successful load, or while the ad has no listener, the impression is dropped.
        AdCallback callback = ad != null ? ad.getListener() : null;
        if (callback != null) callback.onAdEvent(ad);
    }

    @Override
    public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {
        AdCallback callback = ad != null ? ad.getListener() : null;
        if (callback != null) callback.onAdClick(ad);
    }
}
