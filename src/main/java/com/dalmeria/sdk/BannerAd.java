package com.dalmeria.sdk;

import android.os.SystemClock;

import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.error.SdkException;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.interstitial.AdRequestContext;
import com.dalmeria.sdk.rtb.AdPlacementPolicy;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.BidRequestBuilder;
import com.dalmeria.sdk.rtb.BidResponseCode;
import com.dalmeria.sdk.rtb.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * An ad the ad server bid with (a banner, a full-screen ad or a VAST video): its creative,
 * price, size, close delay, notices and lifetime.
 */
public final class BannerAd {

    public final String creativeId;
    public final double price;
    public final AdSize adSize;
    public final String markup;
    public final String winUrl;
    public final String lossUrl;
    public final long expiresAt;
    public final int closeDelaySeconds;
    public final String advertiser;
    public final String vast;
    public final AdPlacementPolicy placementPolicy;
    public final NetworkConfig networkConfig = NetworkConfig.DEFAULT_INSTANCE;
    public AdSessionKey key;
    public AdType adType;
    public boolean noticeSent;

    public BannerAd(JSONObject bid) {
        this.creativeId = bid.optString("crid", null);
        this.price = bid.optDouble("price", 0.0);
        this.adSize = new AdSize(bid.optInt("w", AdSize.DEFAULT.width), bid.optInt("h", AdSize.DEFAULT.height));
        this.markup = bid.optString("adm", "");
        this.winUrl = bid.optString("nurl", null);
        this.lossUrl = bid.optString("lurl", null);
        this.expiresAt = SystemClock.elapsedRealtime() + bid.optLong("ttl", 1800) * 1000L;
        this.closeDelaySeconds = bid.optInt("close_delay", 0);
        this.advertiser = bid.optString("adv", "");
        this.vast = bid.optString("vast", "");
        JSONObject policy = bid.optJSONObject("policy");
        this.placementPolicy = policy == null ? null : new AdPlacementPolicy(policy);
    }

    /**
     * Runs on the worker thread: asks the ad server for a bid (and reports the request), or reads
     * the bid a mediation got from its own bid server and passed as payload.
     */
    public static BannerAd fetch(HostContext host, AdType type, BidRequestBuilder request, boolean serverBidding,
                                 String payload) throws SdkException {
        AdSessionKey key = new AdSessionKey(host.appId, request.pid, String.valueOf(request.sequence));
        JSONObject response;
        try {
            if (!serverBidding) {
                host.eventQueue.enqueueAdRequest(new AdRequestContext(type, key), 1, request.timeoutMillis);
            }
            response = serverBidding ? new JSONObject(payload == null ? "" : payload) : host.post("/bid", request.build());
        } catch (IOException e) {
            throw new SdkException(AdError.NETWORK_ERROR, e);
        } catch (JSONException e) {
            throw new SdkException(AdError.INVALID_REQUEST, e);
        }
        AdError error = errorOf(response);
        if (error != null) {
            throw new SdkException(error);
        }
        BannerAd bid = new BannerAd(response);
        bid.key = key;
        bid.adType = type;
        return bid;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public AdType getAdType() {
        return adType;
    }

    public boolean hasPlacementPolicy() {
        return placementPolicy != null;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() >= expiresAt;
    }

    /**
     * The error for an answer that holds no bid, or null for a bid.
     */
    public static AdError errorOf(JSONObject response) {
        int code = response.optInt("code", BidResponseCode.NO_BID.value);
        if (code == BidResponseCode.BID.value) {
            return null;
        }
        if (code == BidResponseCode.NO_BID.value) {
            return AdError.NO_FILL;
        }
        for (BidResponseCode responseCode : BidResponseCode.values()) {
            if (responseCode.value == code) {
                return new AdError(responseCode.name(), code, response.optString("msg", null));
            }
        }
        return new AdError("Unknown response", code, null);
    }

    /** Sends the win notice once: the server's own, and the caller's url when it gives one. */
    public void notifyWin(String nurl, double price) {
        if (!noticeSent) {
            noticeSent = true;
            HostContext.sendNotice(expand(winUrl, price, 0));
            HostContext.sendNotice(expand(nurl, price, 0));
        }
    }

    /** Sends the loss notice once, with the winning price and the loss reason. */
    public void notifyLoss(String lurl, double price, int reason) {
        if (!noticeSent) {
            noticeSent = true;
            HostContext.sendNotice(expand(lossUrl, price, reason));
            HostContext.sendNotice(expand(lurl, price, reason));
        }
    }

    /** Fills the auction macros of a notice url. */
    public static String expand(String url, double price, int reason) {
        return url == null ? null
                : url.replace("${AUCTION_PRICE}", String.valueOf(price)).replace("${AUCTION_LOSS}", String.valueOf(reason));
    }
}
