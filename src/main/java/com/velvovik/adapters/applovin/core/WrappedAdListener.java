package com.velvovik.adapters.applovin.core;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.sdk.base.CASExecutors;

import java.lang.ref.WeakReference;

import unnamed.AdActionRunnable;
import unnamed.AdError2;
import unnamed.DispatchTask;

/**
 * The listener of a mediation ad that MAX shows as a network's ad: the mediation's load for one MAX
 * request reports here, and the loaded ad goes to MAX's listener (a banner view through
 * AdActionRunnable 22, a native ad through DispatchTask 14), which then hears of its impression and
 * clicks. When MAX's native ad is rendered through the mediation's own view, the callback of that
 * view is kept here, weakly.
 */
public class WrappedAdListener implements AdCallback, LoaderCallback {
    public WeakReference<AdCallback> callbackReference;
    /** MAX's listener of the ad: a MaxAdViewAdapterListener, or a MaxNativeAdAdapterListener for format 7. */
    public MaxAdapterListener listener;
    public final int format;

    public WrappedAdListener(int format, MaxAdapterListener listener) {
        this.format = format;
        this.listener = listener;
    }

    @Override
    public String getLogTag() {
        return AdapterUtils.getFormatName(format) + " > MAX Bridge";
    }

    @Override
    public void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 adapter) {
    }

    /** A won bid is not the ad yet: its content loads through a copy of the request, which reports here. */
    @Override
    public void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad) {
        if (ad instanceof BiddingAd) {
            AdapterUtils.loadBidContent(loader, (BiddingAd) ad, this);
            return;
        }
        if (Logger2.isDebugMode()) {
            Logger2.log(3, this, ad.getSourceName() + ": (D) Loaded ad content");
        }
        ad.setListener(this);
        if (format == 7) {
            CASExecutors.runOnMain(new DispatchTask(14, this, ad, Logger2.contextService.application));
        } else {
            CASExecutors.runOnMain(new AdActionRunnable(ad, (BannerAdSettings) loader, this, (MaxAdViewAdapterListener) listener));
        }
    }

    @Override
    public void handleLoadError(AdRequestSource loader, AdError2 error) {
        MaxAdapterError reported = new MaxAdapterError(error.code == AdError2.NO_FILL.code
                ? MaxAdapterError.NO_FILL : MaxAdapterError.INTERNAL_ERROR, error.code, error.getMessage());
        CASExecutors.runOnMain(() -> {
            if (format == 7) {
                ((MaxNativeAdAdapterListener) listener).onNativeAdLoadFailed(reported);
            } else {
                ((MaxAdViewAdapterListener) listener).onAdViewAdLoadFailed(reported);
            }
        });
    }

    @Override
    public void onAdEvent(AdRevenueTarget ad) {
        if (format == 7) {
            ((MaxNativeAdAdapterListener) listener).onNativeAdDisplayed(null);
        } else {
            ((MaxAdViewAdapterListener) listener).onAdViewAdDisplayed();
        }
    }

    @Override
    public void onAdClick(AdRevenueTarget ad) {
        if (format == 7) {
            ((MaxNativeAdAdapterListener) listener).onNativeAdClicked();
        } else {
            ((MaxAdViewAdapterListener) listener).onAdViewAdClicked();
        }
    }

    @Override
    public void onAdShown(AdRevenueTarget ad) {
    }

    @Override
    public void notifyAdShown(AdRevenueTarget ad) {
    }

    @Override
    public void onAdClosed(AdRevenueTarget ad) {
    }

    @Override
    public void onAdDismissed(AdRevenueTarget ad) {
    }

    @Override
    public void onAdShowError(AdError2 error, AdRevenueTarget ad) {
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
        return null;
    }
}
