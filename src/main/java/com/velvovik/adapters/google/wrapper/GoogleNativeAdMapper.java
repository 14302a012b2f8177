package com.velvovik.adapters.google.wrapper;

import android.app.Application;
import android.view.View;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.velvovik.mediation.MediationNativeAd;

/**
 * The mediation's own native ad that AdMob served through CASBridge, as AdMob's native ad mapper: its
 * assets, and the clicks and impressions AdMob passes on, which the ad reports to AdMob through the
 * wrapper.
 */
public final class GoogleNativeAdMapper extends UnifiedNativeAdMapper {
    public final GoogleAdWrapper wrapper;

    public GoogleNativeAdMapper(Application application, GoogleAdWrapper wrapper) {
        this.wrapper = wrapper;
        MediationNativeAd ad = (MediationNativeAd) wrapper.ad;
        ad.setListener(wrapper);
        setHeadline(ad.getHeadline());
        setBody(ad.getBody());
        setCallToAction(ad.getCallToAction());
        setAdvertiser(ad.getAdvertiser());
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);
    }

    @Override
    public void handleClick(View view) {
        ((MediationNativeAd) wrapper.ad).onClick(view);
    }

    @Override
    public void recordImpression() {
        ((MediationNativeAd) wrapper.ad).onViewImpression(null);
    }
}
