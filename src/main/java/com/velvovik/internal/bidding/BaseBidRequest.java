package com.velvovik.internal.bidding;

import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.consent.RequestRunner;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.http.HttpKt;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.AdError2;

/**
 * A bid asked from a bid server with the network's signals: once the loader collected them, the
 * request body is posted to endpoint, and the OpenRTB answer becomes this bid, handed to the
 * loader as its ad. Win and loss notices go to the bid's nurl and lurl with the price filled in.
 */
public abstract class BaseBidRequest extends MediationAdBase implements BiddingAd, LogTagProvider, AdLoadListener2 {
    public final AdUnitConfig unit;
    public final BaseAdLoader adLoader;
    public final String endpoint;
    public final String requestId = UUID.randomUUID().toString();
    /** The network's signals, sent as the user's buyer id. */
    public String buyerUid;
    /** The markup of the won bid. */
    public String bid;
    public String winNotice;
    public String lossNotice;
    public long expiresAt;
    /** Who asked for the bid (a bid unit): the loader lets go of it once the bid arrives. */
    public final LoaderCallback requester;

    protected BaseBidRequest(AdUnitConfig unit, BaseAdLoader adLoader, String endpoint) {
        this.unit = unit;
        this.adLoader = adLoader;
        requester = adLoader.getCallback();
        this.endpoint = endpoint;
        setSourceId(unit.network.networkId);
    }

    public abstract String buildRequestJson();

    public Request.Builder createRequest(String url) {
        return new Request.Builder().url(url);
    }

    public double getBidFloor() {
        return adLoader.costPerMille;
    }

    /** The loader collected the network's signals: the bid is asked on the IO pool. */
    public void onSignalsSuccess(String signals) {
        buyerUid = signals;
        CASExecutors.executeIO(new MainThreadTask(this, 12));
    }

    public void onSignalsFailure(AdError2 error) {
        adLoader.reportError(error);
    }

    /** 204 or an empty seat is no bid; a bid becomes the loader's ad. */
    public void onResponse(Response response) throws Exception {
        String body = response.code() == 204 ? null : HttpKt.readResponseBody(response);
        if (response.code() / 100 != 2 || body == null || body.isEmpty()) {
            adLoader.reportError(response.code() / 100 == 2 ? AdError2.NO_FILL
                    : new AdError2(2, "Bid server answered " + response.code()));
            return;
        }
        JSONArray seats = new JSONObject(body).optJSONArray("seatbid");
        JSONArray bids = seats != null && seats.length() > 0 ? seats.getJSONObject(0).optJSONArray("bid") : null;
        if (bids == null || bids.length() == 0) {
            adLoader.reportError(AdError2.NO_FILL);
            return;
        }
        JSONObject offer = bids.getJSONObject(0);
        BidResult result = new BidResult(offer, offer.optString("adm", null), offer.optString("nurl", null),
                offer.optString("lurl", null), offer.optDouble("price", 0.0), requestId);
        bid = prepareAdMarkup(result, result.adMarkup);
        winNotice = result.winNotice;
        lossNotice = result.lossNotice;
        setCreativeId(offer.optString("crid", null));
        setCostPerMille(result.price);
        setRevenuePrecision(1);
        expiresAt = System.currentTimeMillis() + 5 * 60000L;
        adLoader.onAdLoaded(this, null);
    }

    /** The markup the network loads for bid. */
    public String prepareAdMarkup(BidResult bid, String markup) {
        return markup;
    }

    @Override
    public String getBidResponse() {
        return bid;
    }

    /**
     * The won bid's content is loaded by the bid unit that fetched it: the unit works out the
     * clearing price and hands it to notifyWin, which sends the win notice.
     */
    @Override
    public void loadContent(BaseAdLoader loader, double price, int sourceId) {
        if (!(requester instanceof BiddingUnit)) {
            notifyWin(loader, price, sourceId);
            return;
        }
        // The request took the bid from the unit; it is the unit's again for its win.
        ((BiddingUnit) requester).ad = this;
        ((BiddingUnit) requester).notifyWin(loader, price, sourceId);
    }

    @Override
    public void notifyWin(BaseAdLoader loader, double price, int sourceId) {
        sendNotice(winNotice, price, 0);
        loader.adMarkup = bid;
        loader.loadAd();
    }

    @Override
    public void notifyLoss(double price, int reason, int sourceId) {
        sendNotice(lossNotice, price, reason);
    }

    private void sendNotice(String url, double price, int reason) {
        if (url == null || url.isEmpty()) return;
        String filled = url.replace("${AUCTION_PRICE}", String.valueOf(price))
                .replace("${AUCTION_LOSS}", String.valueOf(reason));
        new RequestRunner(createRequest(filled), this, 0).run();
    }

    @Override
    public boolean isExpired() {
        return expiresAt != 0 && expiresAt < System.currentTimeMillis();
    }

    @Override
    public String getLogTag() {
        return adLoader.getLogTag() + " > Bid";
    }
}
