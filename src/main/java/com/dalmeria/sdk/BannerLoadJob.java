package com.dalmeria.sdk;

import com.dalmeria.sdk.ad.banner.BannerAdRequest;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.BidRequestBuilder;
import com.dalmeria.sdk.thread.MainThread;
import com.dalmeria.sdk.view.BannerViewImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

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
        JSONObject response;
        try {
            if (request.isServerBidding()) {
                response = new JSONObject(request.payload == null ? "" : request.payload);
            } else {
                AdSize size = viewImpl.requestedSize();
                BidRequestBuilder builder = host.newBidRequest(AdType.BANNER.getNumber());
                builder.pid = request.placementId;
                builder.bannerWidth = size.width;
                builder.bannerHeight = size.height;
                response = host.post("/bid", builder.build());
            }
        } catch (IOException e) {
            fail(new AdError(AdError.NETWORK_ERROR.message, AdError.NETWORK_ERROR.code, e.getMessage()));
            return;
        } catch (JSONException e) {
            fail(new AdError(AdError.INVALID_REQUEST.message, AdError.INVALID_REQUEST.code, e.getMessage()));
            return;
        }
        AdError error = BannerAd.errorOf(response);
        if (error != null) {
            fail(error);
            return;
        }
        BannerAd bannerAd = new BannerAd(response);
        MainThread.handler.post(() -> viewImpl.onAdLoaded(this, bannerAd));
    }

    public void fail(AdError error) {
        MainThread.handler.post(() -> viewImpl.onAdLoadError(this, error));
    }
}
