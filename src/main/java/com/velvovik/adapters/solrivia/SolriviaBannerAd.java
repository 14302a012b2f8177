/*
 * Binds one Solrivia banner view to a pending banner request and, after load, to the mediation
 * listener. A success result records price and creative id, the no-argument callback delivers the
 * banner through the request's onAdLoaded, and a failure result reports an error to the request.
 * loadCallback is cleared after delivery, after failure and in destroy, so the request hears at
 * most once from this ad. createView attaches display, click and close handlers that forward to
 * the listener.
 */
package com.velvovik.adapters.solrivia;

import android.view.View;

import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.bannerads.BannerLoadFailure;
import com.solrivia.mobile.bannerads.BannerLoadResult;
import com.solrivia.mobile.bannerads.BannerLoadSuccess;
import com.solrivia.mobile.bannerads.BannerView;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.base.CASExecutors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.AdError2;
import unnamed.InitCallback2;

/**
 * Wraps a Solrivia banner view. The no-argument invoke() delivers it as banner content.
 * invoke(Object) handles a typed load result.
 */
public final class SolriviaBannerAd extends MediationAdBase
        implements NativeAdView2, AdLoadListener2, Function1<Object, Unit>, Function0<Unit> {

    /**
     * Pending request; null once a load outcome has been reported or the ad is destroyed.
     */
    public BannerSource loadCallback;
    public final BannerView bannerView;

    public SolriviaBannerAd(BannerView bannerView, BannerSource loadCallback) {
        this.bannerView = bannerView;
        this.loadCallback = loadCallback;

        bannerView.setOnLoaded(this);
        bannerView.setOnFailed(new InitCallback2(this, 10));
    }

    /**
     * A price, when present, becomes the CPM with revenue precision 1. The creative id is always
     * set; for example, request id r1 and bid id b7 give r1|b7.
     */
    public final void applyResponse(ResponseData responseData) {
        Number price = responseData.getPrice();
        if (price != null) {
            setCostPerMille(price.doubleValue());
            setRevenuePrecision(1);
        }
        setCreativeId(responseData.getRequestId()
                + "|" + responseData.getBidId());
    }

    @Override
    public final void destroy() {
        super.destroy();

        // Cleared before the main-thread task is posted, so a load result arriving later reaches
        // no request.
        loadCallback = null;
        CASExecutors.runOnMain(new MainThreadTask(this, 1));
    }

    @Override
    public final View createView(BannerAdSettings source, AdCallback adCallback) {
        BannerView view = bannerView;
        // Uses the settings' plain layout params, with no size override from the network.
        view.setLayoutParams(((BannerAdSettings) source).createLayoutParams());
        view.setOnDisplayed(new SolriviaBannerEventHandler(this, 0));
        view.setOnClicked(new SolriviaBannerEventHandler(this, 1));
        view.setOnClosed(new SolriviaBannerEventHandler(this, 2));
        return view;
    }

    @Override
    public final Unit invoke(Object result) {
        BannerLoadResult event = (BannerLoadResult) result;
        if (event instanceof BannerLoadSuccess) {
            // A success only records revenue data; delivery to the request happens in the
            // no-argument invoke.
            applyResponse(((BannerLoadSuccess) event).getResponseData());
        } else if (event instanceof BannerLoadFailure) {
            BannerSource loader = loadCallback;
            if (loader != null) {
                AdError2 error;
                // "204" in the error means no ad content
                if (StringsKt.contains(((BannerLoadFailure) event).getError(), "204", false)) {
                    error = AdError2.NO_FILL;
                } else {
                    // Any other failure keeps the network's error text; for example, a timeout
                    // message becomes a new AdError2 with that message.
                    error = new AdError2(((BannerLoadFailure) event).getError());
                }
                ((BaseAdLoader) loader).reportError(error);
            }
            loadCallback = null;
        } else {
            // A null result or any other result type matches neither branch and throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke() {
        BannerSource loader = loadCallback;
        if (loader != null) {
            ((BannerAdSettings) loader).onAdLoaded(this, null);
        }
        loadCallback = null;
        return Unit.INSTANCE;
    }
}
