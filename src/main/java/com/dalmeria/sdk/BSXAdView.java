/*
 * Banner view that keeps a placement ID and optional mediation info. It hands listener wiring,
 * price and creative queries, win and loss notices, expiry checks and destruction to the
 * BannerViewImpl that createViewImpl returns. Every load path builds a BannerAdRequest, either
 * directly or from the deprecated placement and payload overloads. The request is wrapped with the
 * view implementation in a BannerLoadJob, and a BannerLoadRunnable is posted to the shared
 * handler, so the load runs later on that handler's thread instead of inside the caller. Each
 * accessor casts getViewImpl() to BannerViewImpl, the type that createViewImpl builds.
 */
package com.dalmeria.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeria.sdk.ad.banner.BannerAdRequest;
import com.dalmeria.sdk.impl.AdViewImpl;
import com.dalmeria.sdk.util.HandlerHolder;
import com.dalmeria.sdk.view.BannerViewImpl;
import com.dalmeria.sdk.widget.BaseAdView;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Banner view.
 */
public class BSXAdView extends BaseAdView implements Ad {

    /**
     * The placement ID for the banner.
     */
    public final String placementId;
    /**
     * Mutable, and read only by the deprecated loadAd overloads, which copy it into the request
     * builder. A request passed straight to loadAd(BannerAdRequest) carries its own mediation
     * info.
     */
    public MediationInfo mediationInfo;

    /**
     * Constructor for the banner view.
     */
    public BSXAdView(@NonNull Context context) {
        super(context);
        // With no ID the field is the empty string, not null, so the deprecated loadAd overloads
        // would build requests with an empty placement. The placement then has to come from the
        // BannerAdRequest passed to loadAd.
        this.placementId = "";
    }

    @Deprecated
    public BSXAdView(@NonNull Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Sets the mediation info containing metadata for the mediation SDK.
     *
     * @param mediationInfo mediationInfo for mediation adapter.
     */
    @Deprecated
    public void setMediationInfo(MediationInfo mediationInfo) {
        this.mediationInfo = mediationInfo;
    }

    /**
     * Deprecated and has no effect; use {@link #setAdViewListener(BSXAdViewListener)}.
     */
    @Deprecated
    @Override
    public void setAdListener(AdListener adListener) {
        ((BannerViewImpl) getViewImpl()).getClass();
    }

    @NonNull
    public AdSize getAdSize() {
        // Before any ad has loaded the implementation holds no bannerAd, so the default size is
        // returned instead of null, which keeps the @NonNull contract.
        BannerAd bannerAd = ((BannerViewImpl) getViewImpl()).bannerAd;
        if (bannerAd != null) {
            return bannerAd.getAdSize();
        }
        return AdSize.DEFAULT;
    }

    /**
     * Sets the banner view listener.
     *
     * @param adViewListener ad view listener.
     */
    public void setAdViewListener(BSXAdViewListener adViewListener) {
        ((BannerViewImpl) getViewImpl()).adViewListener = adViewListener;
    }

    /**
     * Call load to fetch an ad with given params.
     */
    @Deprecated
    public void loadAd() {
        // Builds the request from this view's placement ID and mediation info, then follows the
        // same path as a request built by the caller.
        BannerAdRequest bannerAdRequest = new BannerAdRequest.Builder(placementId).setMediationInfo(mediationInfo).buildBannerRequest();
        loadAd(bannerAdRequest);
    }

    /**
     * Call load to fetch an ad with given params.
     */
    @Deprecated
    public void loadAd(String payload) {
        BannerAdRequest bannerAdRequest = new BannerAdRequest.Builder(placementId, payload).setMediationInfo(mediationInfo).buildBannerRequest();
        loadAd(bannerAdRequest);
    }

    public void loadAd(BannerAdRequest adRequest) {
        BannerViewImpl viewImpl = (BannerViewImpl) getViewImpl();
        viewImpl.getClass();
        // The job pairs the request with this view's implementation. The runnable posted below
        // carries both, so nothing is loaded before loadAd returns.
        BannerLoadJob loadJob = new BannerLoadJob(adRequest, viewImpl);
        AtomicReference stateRef = DalmeriaSDK.stateRef;
        BannerLoadRunnable loadRunnable = new BannerLoadRunnable(viewImpl, loadJob);
        // The handler is initialized first because the static HandlerHolder.handler field is read
        // on the very next line.
        HandlerHolder.ensureInitialized();
        HandlerHolder.handler.post(loadRunnable);
    }

    @Override
    public final AdViewImpl createViewImpl() {
        return new BannerViewImpl(this);
    }


    public double getPrice() {
        return ((BannerViewImpl) getViewImpl()).getPrice();
    }

    public void destroy() {
        ((BannerViewImpl) getViewImpl()).destroy();
    }

    @Nullable
    public String getCreativeId() {
        return ((BannerViewImpl) getViewImpl()).getCreativeId();
    }

    @Override
    public CreativeType getCreativeType() {
        ((BannerViewImpl) getViewImpl()).getClass();
        // Banners always report DISPLAY, whatever creative was loaded.
        return CreativeType.DISPLAY;
    }

    public void notifyAdWin(@Nullable String nurl, double price) {
        ((BannerViewImpl) getViewImpl()).notifyAdWin(nurl, price);
    }

    public void notifyAdLoss(@Nullable String lurl, double price, int reason) {
        ((BannerViewImpl) getViewImpl()).notifyAdLoss(lurl, price, reason);
    }

    public boolean isExpired() {
        return ((BannerViewImpl) getViewImpl()).isExpired();
    }

}
