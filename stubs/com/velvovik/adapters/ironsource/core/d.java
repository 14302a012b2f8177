// Stand-in for the LevelPlay adapter's pending ad (a later issue): format, floor and LevelPlay
// listener; as the shown ad's callback it hands nothing on.
package com.velvovik.adapters.ironsource.core;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

public class d implements AdCallback {
    public final int format;
    public final double floor;
    public AdapterAdListener e;

    public d(int format, double floor, AdapterAdListener listener) {
        this.format = format;
        this.floor = floor;
        this.e = listener;
    }

    public void b() {
        e = null;
    }

    public void onAdEvent(AdRevenueTarget ad) {
    }

    public void onAdClick(AdRevenueTarget ad) {
    }

    public void onAdShown(AdRevenueTarget ad) {
    }

    public void notifyAdShown(AdRevenueTarget ad) {
    }

    public void onAdClosed(AdRevenueTarget ad) {
    }

    public void onAdDismissed(AdRevenueTarget ad) {
    }

    public void onAdShowError(AdError2 error, AdRevenueTarget ad) {
    }

    public void onAdExpired(AdRevenueTarget ad) {
    }

    public Activity getActivity(AdRevenueTarget ad) {
        return null;
    }

    public ContextService getContextService() {
        return null;
    }

    public int getFormat() {
        return format;
    }

    public String getPlacement() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }

    public String getLogTag() {
        return "LevelPlay";
    }
}
