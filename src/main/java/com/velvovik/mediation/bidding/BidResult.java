package com.velvovik.mediation.bidding;

import org.json.JSONObject;

/** One bid of a bid server's answer: its JSON, markup, notice URLs, price and request id. */
public final class BidResult {
    public final JSONObject json;
    public final String adMarkup;
    public final String winNotice;
    public final String lossNotice;
    public final double price;
    public final String requestId;

    public BidResult(JSONObject json, String adMarkup, String winNotice, String lossNotice, double price, String requestId) {
        this.json = json;
        this.adMarkup = adMarkup;
        this.winNotice = winNotice;
        this.lossNotice = lossNotice;
        this.price = price;
        this.requestId = requestId;
    }
}
