package com.dalmeria.sdk;

import android.os.SystemClock;

import com.dalmeria.sdk.rtb.BidResponseCode;

import org.json.JSONObject;

/**
 * A banner the ad server bid with: its creative, price, size, notices and lifetime.
 */
public final class BannerAd {

    public final String creativeId;
    public final double price;
    public final AdSize adSize;
    public final String markup;
    public final String winUrl;
    public final String lossUrl;
    public final long expiresAt;
    public boolean noticeSent;

    public BannerAd(JSONObject bid) {
        this.creativeId = bid.optString("crid", null);
        this.price = bid.optDouble("price", 0.0);
        this.adSize = new AdSize(bid.optInt("w", AdSize.DEFAULT.width), bid.optInt("h", AdSize.DEFAULT.height));
        this.markup = bid.optString("adm", "");
        this.winUrl = bid.optString("nurl", null);
        this.lossUrl = bid.optString("lurl", null);
        this.expiresAt = SystemClock.elapsedRealtime() + bid.optLong("ttl", 1800) * 1000L;
    }

    public AdSize getAdSize() {
        return adSize;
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

    /** Fills the auction macros of a notice url. */
    public static String expand(String url, double price, int reason) {
        return url.replace("${AUCTION_PRICE}", String.valueOf(price)).replace("${AUCTION_LOSS}", String.valueOf(reason));
    }
}
