/*
 * Loads and shows AppLovin fullscreen ads for the mediation layer. load keeps the request and asks
 * the AppLovin ad service for an ad, by bid markup or by zone id. The SDK then calls adReceived or
 * failedToReceiveAd; each reports to the pending request and clears it. showScreen renders the
 * stored ad in an interstitial dialog whose display and click callbacks go to the AdCallback from
 * getListener. Subclasses reuse this load path and the shared ad and loadRequest fields.
 */
package com.velvovik.adapters.applovin.demand;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadHandler;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;

import unnamed.AdError2;

public class AppLovinInterstitial extends MediationAdBase implements AdLoadHandler,
        AppLovinAdLoadListener, AppLovinAdDisplayListener,
        AppLovinAdClickListener, AdShowListener2 {

    /**
     * Ad returned by the SDK. It is null until adReceived runs and again after destroy, and
     * showScreen treats null as not ready.
     */
    public AppLovinAd ad;
    /**
     * Pending load request. It is non-null only between load and the first load result, which is
     * how the result handlers skip callbacks that arrive after the request was answered or
     * destroyed.
     */
    public AdRequestSource loadRequest;

    @Override
    public void load(AdRequestSource loadHandler) {
        loadRequest = loadHandler;
        // The SDK instance comes from the context held by Logger2.instance, so that context must
        // be set before load is called.
        AppLovinAdService adService = AppLovinSdk.getInstance(Logger2.instance.getContext()).getAdService();
        String markup = ((BaseAdLoader) loadHandler).adMarkup;
        // When markup is present, a bid response is loaded by token; otherwise the unit id is used
        // as the AppLovin zone id.
        if (markup != null) {
            adService.loadNextAdForAdToken(markup, this);
        } else {
            adService.loadNextAdForZoneId(((BaseAdLoader) loadHandler).unitId, this);
        }
    }

    @Override
    public void adReceived(AppLovinAd loadedAd) {
        ad = loadedAd;
        AdRequestSource request = loadRequest;
        if (request != null) {
            ((BaseAdLoader) request).onAdLoaded(this, null);
        }
        loadRequest = null;
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        // Returns early when no request is pending, so a failure arriving after a success or after
        // destroy is dropped.
        AdRequestSource handler = loadRequest;
        if (handler == null) {
            return;
        }
        // Cleared before the error is reported, so the request is answered at most once.
        loadRequest = null;
        AdError2 error;
        // SDK codes become AdError2 values. For example, -1009 gives NO_CONNECTION and 204 gives
        // NO_FILL. The codes -200, -201 and -202 share one storage message. Any other code, such
        // as 500, becomes code 0 with the text "Unspecified error code 500".
        switch (errorCode) {
            case -1009:
                error = AdError2.NO_CONNECTION;
                break;
            case -1001:
                error = AdError2.TIMEOUT;
                break;
            case -800:
                error = new AdError2(0, "Invalid response or wrong OS");
                break;
            case -22:
                error = AdError2.NOT_INITIALIZED;
                break;
            case -7:
                error = new AdError2(10, "Invalid Zone Id");
                break;
            case 204:
                error = AdError2.NO_FILL;
                break;
            case -202:
            case -201:
            case -200:
                error = new AdError2(0, "Device memory may be out of space");
                break;
            default:
                error = new AdError2(0, "Unspecified error code " + errorCode);
                break;
        }
        ((BaseAdLoader) handler).reportError(error);
    }

    @Override
    public final void adDisplayed(AppLovinAd ad) {
        // Display start is reported through onAdEvent, the same call MainThreadTask makes for its
        // delayed auto impression.
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdEvent(this);
        }
    }

    /**
     * Not final, so subclasses can change how hiding is reported: the banner suppresses it, and
     * the rewarded ad sends a close event first.
     */
    @Override
    public void adHidden(AppLovinAd ad) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public final void adClicked(AppLovinAd ad) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    public void destroy() {
        // Dropping the request and the ad makes a later failure callback do nothing and makes
        // showScreen report NOT_READY until a new ad arrives.
        super.destroy();
        loadRequest = null;
        ad = null;
    }

    /**
     * The listener argument only receives the not-ready error. Display and click events go to
     * getListener through the dialog listeners set here.
     */
    @Override
    public void showScreen(AdCallback listener) {
        AppLovinAd ad = this.ad;
        if (ad == null) {
            listener.onAdShowError(AdError2.NOT_READY, this);
        } else {
            // A new dialog is created on every show, with this object as its click and display
            // listener.
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create();
            dialog.setAdClickListener(this);
            dialog.setAdDisplayListener(this);
            dialog.showAndRender(ad);
        }
    }
}
