package com.velvovik.adapters.google.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.sdk.base.CASExecutors;

import unnamed.AdActionRunnable;
import unnamed.AdError2;
import unnamed.AdSize2;

/**
 * A request of the mediation's "Core" unit sent through AdMob: CASBridge finds it by its code in
 * the request's extras, loads the mediation's own ad for it and keeps here the ad it served.
 */
public final class GoogleRequestTask implements LoaderCallback {
    public final int code;
    public final int format;
    public final AdSize2 adSize;
    public GoogleAdWrapper wrapper;
    /** AdMob's callback of the bridge's load. */
    public MediationAdLoadCallback callback;

    public GoogleRequestTask(int code, int format, AdSize2 adSize) {
        this.code = code;
        this.format = format;
        this.adSize = adSize;
    }

    @Override
    public String getLogTag() {
        return AdapterUtils.getFormatName(format) + " > AdMob Bridge";
    }

    @Override
    public void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 adapter) {
    }

    /**
     * The mediation's ad is handed to AdMob on the main thread. A won bid is not the ad yet: its
     * content loads through a copy of the request with the bid's source, unit, price and markup,
     * and comes back here.
     */
    @Override
    public void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad) {
        if (ad instanceof BiddingAd) {
            AdapterUtils.loadBidContent(loader, (BiddingAd) ad, this);
            return;
        }
        wrapper = new GoogleAdWrapper(ad, format);
        CASExecutors.runOnMain(new AdActionRunnable(this, loader, wrapper, callback, 23));
    }

    @Override
    public void handleLoadError(AdRequestSource loader, AdError2 error) {
        AdError reported = new AdError(error.code, error.getMessage(), "com.velvovik");
        CASExecutors.runOnMain(() -> callback.onFailure(reported));
    }
}
