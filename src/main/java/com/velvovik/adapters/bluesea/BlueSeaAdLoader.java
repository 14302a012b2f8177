/*
 * Loads a BlueSea ad, or with the second constructor an InMobi interstitial, and serves it either
 * directly or as a bid held until the auction ends. adType, fixed by the constructor, picks the
 * branch in every switch. Type 0 keeps the SDK Ad in adObject and reports the win or loss to it.
 * Type 1 keeps the InMobiInterstitial; on a win it points the listener at the winning request and
 * runs AdTask on the main thread. onAdLoaded and onAdLoadError read loadCallback as the waiting
 * request and clear it. deliverAd wraps the ad as a banner or an interstitial according to its
 * runtime type.
 */
package com.velvovik.adapters.bluesea;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.Ad;
import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.AdLoadCallback;
import com.dalmeria.sdk.BSXAdView;
import com.dalmeria.sdk.InterstitialAd;
import com.velvovik.adapters.inmobi.InMobiInterstitialListener;
import com.velvovik.adapters.inmobi.InMobiAdUtils;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;
import com.inmobi.ads.InMobiInterstitial;
import com.moloco.sdk.internal.publisher.i0;

import unnamed.AdError2;
import unnamed.AdTask;

public class BlueSeaAdLoader extends MediationAdBase implements
        BiddingAd, AdLoadListener2, AdLoadCallback {

    // 0: BlueSea ad, 1: InMobi interstitial
    public final int adType;
    /**
     * For type 1 this is the InMobi listener. The type 0 callbacks cast it to AdRequestSource and
     * clear it once handled.
     */
    public Object loadCallback;
    /**
     * For type 0, the SDK Ad held between a bidding load and the auction result; for type 1, the
     * InMobiInterstitial.
     */
    public Object adObject;
    public BlueSeaAdLoader() {
        super();
        this.adType = 0;
    }
    public BlueSeaAdLoader(@NonNull InterstitialCallback request, long placementId) {
        super();
        this.adType = 1;
        // The listener gets the request and a back-reference to this loader before the
        // interstitial exists, so load callbacks can reach both.
        final InMobiInterstitialListener loadListener = new InMobiInterstitialListener();
        loadCallback = loadListener;
        loadListener.request = request;
        loadListener.loader = this;
        InMobiInterstitial interstitial =
                new InMobiInterstitial(Logger2.contextService.getContext(), placementId, loadListener);
        adObject = interstitial;
        interstitial.setExtras(InMobiAdUtils.buildCommonParams(request));
        String adMarkup = ((BaseAdLoader) request).adMarkup;
        // With markup, the bid payload is loaded as UTF-8 bytes. Without it, AdRequest2 requests
        // only preload and other requests do a plain load.
        if (adMarkup != null) {
            interstitial.load(adMarkup.getBytes(kotlin.text.Charsets.UTF_8));
        } else if (request instanceof AdRequest2) {
            interstitial.getPreloadManager().preload();
        } else {
            interstitial.load();
        }
    }

    private void reportRevenue(double cpm, int precision, int network) {
    }

    @Override
    public final String getBidResponse() {
        return "Not used";
    }

    @Override
    public final void loadContent(BaseAdLoader request, double price, int network) {
        notifyWin(request, price, network);
    }

    @Override
    public final void notifyWin(BaseAdLoader request, double price, int network) {
        // The default branch covers type 0 and any other value.
        switch (adType) {
            default:
                Ad ad = (Ad) adObject;
                if (ad == null) {
                    AdapterUtils.reportError(0, "Bid ad is null", request);
                    break;
                }
                // adObject is cleared before notifying and delivering, so a second win reports
                // "Bid ad is null" and a later loss does nothing.
                adObject = null;
                ad.notifyAdWin(
                        i0.x(network).name,
                        price
                );
                deliverAd(request, ad);
                break;
            case 1:
                InMobiInterstitial ad1 = (InMobiInterstitial) adObject;
                ((InMobiInterstitialListener) loadCallback).request = (InterstitialCallback) request;
                CASExecutors.runOnMain(new AdTask(ad1, 2));
                break;
        }
    }

    @Override
    public final void notifyLoss(double price, int reason, int network) {
        // For type 0, the network name, price and reason are passed through unchanged and the held
        // ad is destroyed. Type 1 ignores losses.
        switch (adType) {
            default:
                Ad ad = (Ad) adObject;
                if (ad != null) {
                    ad.notifyAdLoss(i0.x(network).name, price, reason);
                    ad.destroy();
                }
                adObject = null;
                break;
            case 1:
                break;
        }
    }

    @Override
    public boolean isExpired() {
        // For type 0, the result is expired if the base is expired or the held ad is; having no
        // held ad does not count as expired here.
        switch (adType) {
            default:
                if (super.isExpired()) return true;
                Ad ad = (Ad) adObject;
                return ad != null && ad.isExpired();
            case 1:
                return super.isExpired();
        }
    }

    @Override
    public void destroy() {
        // For type 0, references are dropped and the held ad is destroyed through a MainThreadTask
        // on the main thread. Type 1 only runs the base destroy.
        switch (adType) {
            default:
                super.destroy();
                loadCallback = null;
                Ad ad = (Ad) adObject;
                if (ad != null) {
                    adObject = null;
                    CASExecutors.runOnMain(new MainThreadTask(ad, 2));
                }
                break;
            case 1:
                super.destroy();
                break;
        }
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        // The request is read and cleared first, so only the first load callback acts on it.
        AdRequestSource request = (AdRequestSource) loadCallback;
        loadCallback = null;
        if (request == null) {
            ad.destroy();
            return;
        }
        double cpm = ad.getPrice();
        // Only a positive price is stored, with precision 1; zero or a negative price leaves the
        // earlier values in place.
        if (cpm > 0.0) {
            setCostPerMille(cpm);
            setRevenuePrecision(1);
        }
        if (request instanceof AdRequest2) {
            // Bidding requires a positive CPM. For example, a price of 0.0 with no earlier
            // positive CPM destroys the ad and reports error 10.
            if (!(getCostPerMille() > 0.0)) {
                ad.destroy();
                ((BaseAdLoader) request).reportError(new AdError2(10,
                        "BlueSea placement did not return a bidding price"));
                return;
            }
            setUnitId(((BaseAdLoader) request).unitId);
            // The ad is held until notifyWin or notifyLoss reports the auction result.
            adObject = ad;
            ((BaseAdLoader) request).onAdLoaded(this, null);
            return;
        }
        // Non-bidding requests are delivered at once, whatever the price.
        deliverAd(request, ad);
    }

    @Override
    public void onAdLoadError(@NonNull AdError error) {
        AdRequestSource request = (AdRequestSource) loadCallback;
        if (request != null) {
            // The SDK error is converted by i0.v.
            AdError2 adError = i0.v(error);
            ((BaseAdLoader) request).reportError(adError);
        }
        loadCallback = null;
    }

    /**
     * A BSXAdView becomes a banner delivered through onAdLoaded. Any other ad is cast to
     * InterstitialAd and delivered through onSessionEvent. Both carry this loader's unit id from
     * the request, price and precision.
     */
    public void deliverAd(AdRequestSource request, Ad ad) {
        BaseAdLoader loader = (BaseAdLoader) request;
        if (ad instanceof BSXAdView) {
            BSXAdView nativeAd = (BSXAdView) ad;
            MediationAdBase blueSeaAd = new BlueSeaBannerAd2(nativeAd);
            blueSeaAd.setUnitId(loader.unitId);
            blueSeaAd.setCostPerMille(getCostPerMille());
            blueSeaAd.setRevenuePrecision(getRevenuePrecision());
            loader.onAdLoaded(blueSeaAd, null);
        } else {
            InterstitialAd ad1 = (InterstitialAd) ad;
            BlueSeaInterstitialAd blueSeaAd = new BlueSeaInterstitialAd(ad1);
            blueSeaAd.setUnitId(loader.unitId);
            blueSeaAd.setCostPerMille(getCostPerMille());
            blueSeaAd.setRevenuePrecision(getRevenuePrecision());
            ((InterstitialCallback) request).onSessionEvent(blueSeaAd);
        }
    }
}
