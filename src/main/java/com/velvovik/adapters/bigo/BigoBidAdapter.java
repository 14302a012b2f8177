/*
 * Adapts a Bigo ad load to the mediation layer. A loaded ad is either delivered straight to its
 * request or, for bidding requests, held as a priced bid until the auction outcome arrives. A
 * subclass constructor sets pendingRequest and starts the load; onAdLoaded or onError reads it,
 * clears it and acts on it. On the bidding path, onAdLoaded stores the AdBid in bid and the
 * wrapped ad in bidAd. notifyWin (also reached through loadContent) then reports the win and
 * passes bidAd to deliverAd, while notifyLoss reports the loss through bid. Subclasses supply
 * createAd to wrap the SDK ad and deliverAd to hand it to the loader.
 */
package com.velvovik.adapters.bigo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAdBase;
import com.moloco.sdk.internal.publisher.i0;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;

import unnamed.AdError2;

public abstract class BigoBidAdapter extends MediationAdBase implements AdLoadListener,
        AdLoadListener2, BiddingAd {

    /**
     * Request waiting for the SDK load callback. It is cleared once a callback handles it, so a
     * later onAdLoaded only destroys its ad and a later onError does nothing.
     */
    public AdRequestSource pendingRequest;
    /**
     * Set only by a bidding load that carries a price. notifyWin and notifyLoss report through it,
     * and destroy clears it.
     */
    public AdBid bid = null;

    @Override
    public final String getBidResponse() {
        return bidResponse;
    }

    /**
     * Null until a bidding load succeeds, then a fixed placeholder string.
     */
    public String bidResponse = null;

    public abstract AdRevenueTarget createAd(Ad nativeAd);

    public abstract void deliverAd(AdRequestSource request,
            AdRevenueTarget ad);

    @Override
    public final void notifyLoss(double price, int lossReason, int network) {
        AdBid bid = this.bid;
        if (bid == null) {
            Log.e("CAS.AI", "Bigo Bid client is null");
        } else {
            // Map the mediation loss reason to a Bigo loss code
            int reason;
            // Traced mapping: 100 stays 100; 101, 102 and 103 all become 101; any other value,
            // such as 0, becomes 1.
            switch (lossReason) {
                case 100:
                    reason = 100;
                    break;
                case 101:
                case 102:
                case 103:
                    reason = 101;
                    break;
                default:
                    reason = 1;
                    break;
            }
            bid.notifyLoss(price, networkName(network), reason);
        }
    }

    /**
     * Four codes have fixed results, and code 32 gives null. Every other code falls back to the
     * name from i0.x(network).
     */
    public static String networkName(int network) {
        switch (network) {
            case 1:
                return "Liftoff";
            case 14:
                return "ironSource";
            case 32:
                return null;
            case 5:
                return "Applovin";
            default:
                return i0.x(network).name;
        }
    }

    @Override
    public final void notifyWin(BaseAdLoader request, double price, int network) {
        AdBid bid = this.bid;
        if (bid == null) {
            AdapterUtils.reportError(0, "Bid client is null", request);
            return;
        }
        // bidAd is filled only by a bidding onAdLoaded and cleared by destroy. A win before the
        // load or after destroy therefore reports an error instead of delivering.
        AdRevenueTarget ad = bidAd;
        if (ad == null) {
            AdapterUtils.reportError(0, "Bid Ad is null", request);
            return;
        }

        // The win is reported to the SDK before the ad is delivered.
        bid.notifyWin(price, networkName(network));
        deliverAd(request, ad);
    }

    /** A won bid without an auction notice is loaded as a win, too. */
    @Override
    public final void loadContent(BaseAdLoader request, double price, int network) {
        notifyWin(request, price, network);
    }

    /**
     * The wrapped ad held between a bidding load and notifyWin.
     */
    public AdRevenueTarget bidAd;

    @Override
    public final boolean isExpired() {
        // An adapter with no held ad counts as expired, so a bid is unusable before its load and
        // after destroy.
        return super.isExpired() || bidAd == null || bidAd.isExpired();
    }

    @Override
    public final void destroy() {
        super.destroy();
        // With both references dropped, a later notifyWin reports errors and notifyLoss only logs.
        bid = null;
        bidAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull final Ad ad) {
        // Reading and clearing the request first means any later callback finds null.
        AdRequestSource request = pendingRequest;
        pendingRequest = null;
        // No waiting request: the loaded ad is destroyed and any failure during destroy is
        // ignored.
        if (request == null) {
            try {
                ad.destroy();
            } catch (Throwable ignored) {
            }
            return;
        }
        // Only AdRequest2 requests take the bidding path; other requests go straight to deliverAd.
        boolean isBidding = request instanceof AdRequest2;
        if (isBidding) {
            AdBid adBid = ad.getBid();
            Double price = adBid != null ? adBid.getPrice() : null;
            // A bidding request whose ad has no bid, or a bid with no price, is rejected with code
            // 10 after the ad is destroyed.
            if (price == null) {
                try {
                    ad.destroy();
                } catch (Throwable e) {
                    Logger2.log(5, request, "Destroy ad failed " + Log.getStackTraceString(e));
                }
                ((BaseAdLoader) request)
                        .reportError(new AdError2(10, "Not bidding placement"));
                return;
            }
            bidResponse = "Not used";
            bid = ad.getBid();
            // Price precision 1 and the bid price are stored on the adapter here and copied onto
            // the wrapped ad below.
            setRevenuePrecision(1);
            setCostPerMille(price);
        }

        AdRevenueTarget mediationAd = createAd(ad);
        // The creative id is stored on the adapter first, then copied to the wrapped ad.
        setCreativeId(ad.getCreativeId());
        mediationAd.setCreativeId(getCreativeId());

        if (isBidding) {
            // On the bidding path the adapter itself is reported as loaded, and the wrapped ad
            // waits in bidAd for notifyWin.
            bidAd = mediationAd;
            mediationAd.setRevenuePrecision(getRevenuePrecision());
            mediationAd.setCostPerMille(getCostPerMille());
            ((BaseAdLoader) request).onAdLoaded(this, null);
        } else {
            deliverAd(request, mediationAd);
        }
    }

    @Override
    public final void onError(@NonNull AdError error) {
        AdRequestSource request = pendingRequest;
        if (request != null) {
            // The SDK error is converted by d.B before being reported to the waiting request.
            AdError2 adError = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.B(error);
            ((BaseAdLoader) request).reportError(adError);
        }
        // Cleared whether or not a request was waiting.
        pendingRequest = null;
    }
}
