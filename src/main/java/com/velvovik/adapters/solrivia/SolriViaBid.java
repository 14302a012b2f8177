/*
 * Bidding adapter that holds one SolriVia banner view or interstitial while its bid is pending.
 * invoke receives the BidResult. A success with a positive price is stored, priced and reported as
 * loaded; a missing or non-positive price, or a failure, reports an error to the load request.
 * Mediation then calls notifyWin or notifyLoss. notifyWin builds the matching SolriviaBannerAd or
 * SolriviaInterstitialAd, marks the bid as won and loads the ad with the bid data. notifyLoss
 * reports the winning price and destroys this object. The stored success is used once, and
 * isExpired turns true as soon as it is gone.
 */
package com.velvovik.adapters.solrivia;

import com.solrivia.mobile.BidResult;
import com.solrivia.mobile.bannerads.BannerView;
import com.solrivia.mobile.interstitialads.InterstitialAdBase;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AdError2;
import unnamed.IndexedAction;
import unnamed.IndexedRunnable;

public final class SolriViaBid extends MediationAdBase
        implements BiddingAd, AdLoadListener2, Function1<Object, Unit> {

    public BannerView bannerView;
    public InterstitialAdBase interstitialAd;
    public AdRequest2 loadCallback;
    /**
     * Set only by a priced success in invoke and cleared by a win or by destroy. Its presence is
     * what makes the bid usable.
     */
    public BidResult.Success bidSuccess;

    public SolriViaBid(AdRequest2 loadHandler, BannerView bannerView, InterstitialAdBase interstitialAd) {
        super();
        this.bannerView = bannerView;
        this.interstitialAd = interstitialAd;
        loadCallback = loadHandler;
    }

    @Override
    public final String getBidResponse() {
        // Bid data is kept in bidSuccess rather than returned here, so this returns a fixed text.
        return "Not used";
    }

    @Override
    public final void notifyLoss(double winBid, int lossCode, int adapterID) {
        // The loss is sent with the name taken from i0.x for adapterID and the winning bid.
        // destroy then releases the held view or interstitial.
        BidResult.Success success = bidSuccess;
        if (success != null) {
            success.notifyLoss(i0.x(adapterID).name, winBid);
        }
        destroy();
    }

    @Override
    public final void loadContent(BaseAdLoader adRequester, double bidPrice, int adapterID) {
        // Loading content after the auction is handled exactly like winning it.
        notifyWin(adRequester, bidPrice, adapterID);
    }

    @Override
    public final void notifyWin(BaseAdLoader adRequester,
            double bidPrice, int adapterID) {
        BidResult.Success data = bidSuccess;
        // A second win call finds bidSuccess cleared and reports NOT_READY, so the bid is used at
        // most once.
        if (data == null) {
            adRequester.reportError(AdError2.NOT_READY);
            return;
        }
        bidSuccess = null;

        // The banner takes priority: when both objects are set, only the banner is loaded. The
        // object that was used is set to null, so destroy no longer posts cleanup for it.
        BannerView banner = bannerView;
        if (banner != null) {
            BannerSource source = (BannerSource) adRequester;
            SolriviaBannerAd bannerAd = new SolriviaBannerAd(banner, source);
            bannerAd.applyResponse(data.getResponseData());
            data.notifyWin();
            banner.load(data);
            bannerView = null;
        } else {
            InterstitialAdBase interstitial = interstitialAd;
            if (interstitial != null) {
                AdRequestSource adLoadHandler = adRequester;
                SolriviaInterstitialAd fullscreenAd =
                        new SolriviaInterstitialAd(interstitial, adLoadHandler);
                fullscreenAd.applyResponse(data.getResponseData());
                data.notifyWin();
                interstitial.load(data);
                interstitialAd = null;
            } else {
                adRequester.reportError(new AdError2("Bid ad object not found"));
            }
        }
    }

    @Override
    public final boolean isExpired() {
        // Without a stored bid there is nothing to show, so the bid counts as expired even before
        // its own expiry.
        return super.isExpired() || bidSuccess == null;
    }

    @Override
    public final void destroy() {
        super.destroy();
        loadCallback = null;
        bidSuccess = null;
        if (bannerView != null || interstitialAd != null) {
            // Cleanup of a still-held SDK object is posted to the main handler instead of running
            // on the calling thread.
            CASExecutors.mainHandler.post(new IndexedRunnable(this, 29));
        }
    }

    @Override
    public final Unit invoke(Object result) {
        BidResult bidResult = (BidResult) result;
        if (bidResult instanceof BidResult.Success) {
            BidResult.Success success = (BidResult.Success) bidResult;
            AdRequest2 loadRequest = loadCallback;
            if (loadRequest != null) {
                // The callback is cleared before reporting, so each request is answered once; a
                // result that arrives with no pending request is dropped.
                loadCallback = null;
                Double price = success.getResponseData().getPrice();
                // Example: a price of null, 0.0 or -1.5 notifies a loss with "unknown" and 0.0 and
                // fails the load with code 10, while a price of 1.25 becomes the cost per mille.
                if (price == null || price <= 0.0) {
                    success.notifyLoss("unknown", 0.0);
                    AdError2 emptyPrice =
                            new AdError2(10, "Loaded bid ad with no price");
                    ((BaseAdLoader) loadRequest).reportError(emptyPrice);
                } else {
                    bidSuccess = success;
                    setCostPerMille(price);
                    setRevenuePrecision(1);
                    // An expiry action bound to this object is registered with the bid before the
                    // load is reported.
                    success.setOnExpired(new IndexedAction(this, 4));
                    ((BaseAdLoader) loadRequest).onAdLoaded(this, null);
                }
            }
        } else if (bidResult instanceof BidResult.Failure) {
            BidResult.Failure failure = (BidResult.Failure) bidResult;
            String error = failure.getError();
            AdRequest2 loadRequest = loadCallback;
            if (loadRequest != null) {
                // The failure text is passed to r1.F to obtain the error that is reported.
                AdError2 adError = r1.F(error);
                ((BaseAdLoader) loadRequest).reportError(adError);
            }
            loadCallback = null;
        } else {
            // Reached only for a result that is neither Success nor Failure.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
