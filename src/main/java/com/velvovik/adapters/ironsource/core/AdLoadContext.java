package com.velvovik.adapters.ironsource.core;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.sdk.base.CASExecutors;

import unnamed.AdError2;
import unnamed.DispatchTask;

/**
 * The mediation as a LevelPlay custom network adapter. LevelPlay asks it for an ad of an instance,
 * whose name is the floor; the bridge of the ad unit serves the request with the Core ad, and a
 * show of that ad reports to LevelPlay through the request.
 */
public class AdLoadContext extends BaseAdAdapter {
    /** The request this adapter serves. */
    public PendingAd translator;

    public void setTranslator(PendingAd translator) {
        this.translator = translator;
    }

    @Override
    public void loadAd(AdData adData, Context context, AdapterAdListener listener) {
        AdapterUtils.notifyListenerOnMain(adData, this, listener);
    }

    @Override
    public void showAd(AdData adData, AdapterAdInteractionListener listener) {
        PendingAd pending = translator;
        AdRevenueTarget ad = pending != null ? pending.loadedAd : null;
        if (!(ad instanceof AdShowListener2)) {
            listener.onAdShowFailed(AdError2.NOT_READY.code, AdError2.NOT_READY.getMessage());
            return;
        }
        pending.showListener = listener;
        CASExecutors.runOnMain(new DispatchTask(16, ad, pending, listener));
    }
}
