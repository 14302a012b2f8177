package com.dalmeria.sdk;

import com.dalmeria.sdk.ad.banner.BannerAdRequest;
import com.dalmeria.sdk.error.SdkException;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.BidRequestBuilder;
import com.dalmeria.sdk.thread.MainThread;
import com.dalmeria.sdk.view.BannerViewImpl;

/**
 * One banner load: asks the ad server for a bid (or reads the bid a mediation passed as
 * payload) and hands the result to the view on the main thread.
 */
public final class BannerLoadJob {

    public final BannerAdRequest request;
    public final BannerViewImpl viewImpl;

    public BannerLoadJob(BannerAdRequest request, BannerViewImpl viewImpl) {
        this.request = request;
        this.viewImpl = viewImpl;
    }

    /** Runs on the worker thread. */
    public void run(HostContext host) {
        AdSize size = viewImpl.requestedSize();
        BidRequestBuilder builder = host.newBidRequest(AdType.BANNER.getNumber());
        builder.pid = request.placementId;
        builder.bannerWidth = size.width;
        builder.bannerHeight = size.height;
        try {
            BannerAd bannerAd = BannerAd.fetch(host, AdType.BANNER, builder, request.isServerBidding(), request.payload);
            MainThread.handler.post(() -> viewImpl.onAdLoaded(this, bannerAd));
        } catch (SdkException e) {
            fail(e.error);
        }
    }

    public void fail(AdError error) {
        MainThread.handler.post(() -> viewImpl.onAdLoadError(this, error));
    }
}
