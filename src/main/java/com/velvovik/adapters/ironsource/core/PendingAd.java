package com.velvovik.adapters.ironsource.core;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

/**
 * One LevelPlay request for a Core ad of a bridge: its floor and LevelPlay's listener while it waits,
 * then the ad that serves it. As the shown ad's callback it reports the show to LevelPlay.
 */
public final class PendingAd implements AdCallback {
    public final int format;
    public final double floorPrice;
    /** LevelPlay's load listener; null once the request was dropped. */
    public AdapterAdListener listener;
    /** LevelPlay's show listener, set when LevelPlay shows the ad. */
    public AdapterAdInteractionListener showListener;
    public boolean isBid;
    public AdRevenueTarget loadedAd;

    public PendingAd(int format, double floorPrice, AdapterAdListener listener) {
        this.format = format;
        this.floorPrice = floorPrice;
        this.listener = listener;
    }

    @Override
    public void onAdEvent(AdRevenueTarget ad) {
    }

    @Override
    public void onAdClick(AdRevenueTarget ad) {
        if (showListener != null) showListener.onAdClicked();
    }

    @Override
    public void onAdShown(AdRevenueTarget ad) {
        if (showListener != null) showListener.onAdOpened();
    }

    @Override
    public void notifyAdShown(AdRevenueTarget ad) {
        onAdShown(ad);
    }

    /** The reward. */
    @Override
    public void onAdClosed(AdRevenueTarget ad) {
        if (showListener != null) showListener.onAdRewarded();
    }

    @Override
    public void onAdDismissed(AdRevenueTarget ad) {
        if (showListener != null) showListener.onAdClosed();
    }

    @Override
    public void onAdShowError(AdError2 error, AdRevenueTarget ad) {
        if (showListener != null) showListener.onAdShowFailed(error.code, error.getMessage());
    }

    @Override
    public void onAdExpired(AdRevenueTarget ad) {
    }

    @Override
    public Activity getActivity(AdRevenueTarget ad) {
        return Logger2.contextService.getActivity();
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
        return loadedAd != null ? loadedAd.getUnitId() : null;
    }

    @Override
    public String getLogTag() {
        return com.velvovik.adapters.AdapterUtils.getFormatName(format) + " > LevelPlay " + floorPrice;
    }
}
