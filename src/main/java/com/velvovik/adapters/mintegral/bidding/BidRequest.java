/*
 * Runs an MBridge bid request for one placement and exposes the result as a bidding ad. The
 * constructor starts the bid right away, and onSuccessed or onFailed reports the outcome once to
 * the request callback. The stored response later supplies the bid token and receives the win or
 * loss notice. On a win, the loader is given the placement id and asked to load the actual ad.
 */
package com.velvovik.adapters.mintegral.bidding;

import android.app.Application;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.bidding.BiddingBannerAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAdBase;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import unnamed.AdError2;

public final class BidRequest extends MediationAdBase implements AdLoadListener2, BiddingAd, BidListennning {

    /**
     * The loader's format, used on a win to build the name of the placement parameter.
     */
    public final int adType;
    public final Application application;
    public final String placementId;

    /**
     * Pending callback for the bid outcome; it is null once an outcome has been reported or after
     * destroy.
     */
    public AdRequest2 bidCallback;
    /**
     * Response kept for its token and for the win or loss notice; cleared after a loss or destroy.
     */
    public BidResponsed bidResponse;

    public BidRequest(AdRequest2 callback, CommonBidRequestParams bidParam, String placementId) {
        BaseAdLoader loader = (BaseAdLoader) callback;
        this.placementId = placementId;
        adType = loader.format;
        application = Logger2.contextService.getApplication();
        bidCallback = callback;

        BidManager bidManager = new BidManager(bidParam);
        bidManager.setBidListener(this);
        // The bid starts inside the constructor, so the listener has to be attached before this
        // call.
        bidManager.bid();
    }

    @Override
    public void onSuccessed(BidResponsed bidResponse) {
        AdRequest2 callback = this.bidCallback;
        if (callback == null) return;
        // The callback is cleared before any reporting, so only the first success or failure
        // reaches it.
        bidCallback = null;

        // A null response is reported as an error with code 0, and no response is stored.
        if (bidResponse == null) {
            AdError2 error = new AdError2(0, "Loaded null bid response");
            ((BaseAdLoader) callback).reportError(error);
            return;
        }
        this.bidResponse = bidResponse;
        // The price defaults to 0.0 when it is missing or not numeric, since parseDouble throws on
        // null or bad text. For example, "1.25" gives a CPM of 1.25, and "abc" gives 0.0.
        double price = 0.0;
        try {
            String cmp = bidResponse.getPrice();
            //noinspection DataFlowIssue
            price = Double.parseDouble(cmp);
        } catch (Throwable ignored) {
        }
        setCostPerMille(price);
        // Only the extended response type exposes a creative id; for any other type none is set.
        if (bidResponse instanceof BidResponsedEx) {
            setCreativeId(((BidResponsedEx) bidResponse).getCid());
        }
        setRevenuePrecision(1);
        ((BiddingBannerAd) callback).onAdLoaded(this, null);
    }

    @Override
    public void onFailed(String msg) {
        AdRequest2 callback = bidCallback;
        if (callback != null) {
            AdError2 error = d.A(msg);
            ((BaseAdLoader) callback).reportError(error);
        }
        bidCallback = null;
    }

    @Override
    public void notifyWin(BaseAdLoader loader, double cpm, int type) {
        // A win notice is sent only if a response is still held. The placement id is then stored
        // under the key formed by the ad type name followed by "_placement", and the real load
        // starts; cpm and type are not used.
        BidResponsed response = bidResponse;
        if (response != null) {
            response.sendWinNotice(application);
        }
        loader.setParameter(placementId, AdapterUtils.getAdTypeName(adType).concat("_placement"));
        loader.loadAd();
    }

    @Override
    public void notifyLoss(double cpm, int reason, int type) {
        BidLossCode code;
        // Reason 2 is reported as won but not shown; every other reason is reported as a price
        // that was not the highest.
        if (reason == 2) code = BidLossCode.bidWinButNotShow();
        else code = BidLossCode.bidPriceNotHighest();
        BidResponsed response = bidResponse;
        if (response != null) {
            response.sendLossNotice(application, code);
        }
        // Dropping the response means getBidResponse then returns null, and a later notifyWin
        // sends no win notice.
        bidResponse = null;
    }

    @Override
    public void loadContent(BaseAdLoader loader, double cpm, int type) {
        // Loading the content is treated the same as a win.
        notifyWin(loader, cpm, type);
    }

    @Override
    public String getBidResponse() {
        // Returns null when no bid succeeded, or after a loss or destroy.
        return bidResponse != null
                ? bidResponse.getBidToken()
                : null;
    }

    @Override
    public void destroy() {
        super.destroy();
        bidResponse = null;
        bidCallback = null;
    }
}
