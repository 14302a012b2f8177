package com.velvovik.mediation.api;

import android.app.Activity;

import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

/** What a network ad reports its events to while it is shown. */
public interface AdCallback extends LogTagProvider {
    /** The impression was counted. */
    void onAdEvent(AdRevenueTarget ad);

    void onAdClick(AdRevenueTarget ad);

    void onAdShown(AdRevenueTarget ad);

    void notifyAdShown(AdRevenueTarget ad);

    /** A rewarded ad was watched to its end: the reward. The close is {@link #onAdDismissed}. */
    void onAdClosed(AdRevenueTarget ad);

    void onAdDismissed(AdRevenueTarget ad);

    void onAdShowError(AdError2 error, AdRevenueTarget ad);

    void onAdExpired(AdRevenueTarget ad);

    /** The Activity to show the ad in; null reports error 13 to the ad. */
    Activity getActivity(AdRevenueTarget ad);

    ContextService getContextService();

    int getFormat();

    String getPlacement();

    String getAdUnitId();

    /** The app's custom data for server-side reward verification, if it set any. */
    default String getCustomData() {
        return null;
    }
}
