/*
 * Turns a loaded AppLovin ad into a banner view. It reuses the inherited load path, then
 * createView builds an AppLovinAdView of the requested size and renders whatever ad the inherited
 * ad field holds. This object is its own click, display and view-event listener, so opening and
 * closing the banner's fullscreen content reach the mediation AdCallback as shown and dismissed
 * events. Calls must run in the order load, adReceived, createView, because createView renders the
 * ad stored at that moment. destroy clears the inherited state and then the view.
 */
package com.velvovik.adapters.applovin.demand;

import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.NativeAdView2;
import com.ironsource.ki;

public final class AppLovinBanner extends AppLovinInterstitial
        implements NativeAdView2, AppLovinAdViewEventListener {

    /**
     * Set by createView and cleared in destroy, so that destroy can release the SDK view.
     */
    public AppLovinAdView adView;

    @Override
    public final View createView(BannerAdSettings source, AdCallback listener) {
        final BannerAdSettings info = (BannerAdSettings) source;
        AppLovinAdSize adSize;
        // sizeMode 0, 1 and 2 map to BANNER, LEADER and MREC. Any other value, for example 3,
        // passes a message to ki.c and returns null, and no view is created.
        switch (info.sizeMode) {
            case 0:
                adSize = AppLovinAdSize.BANNER;
                break;

            case 1:
                adSize = AppLovinAdSize.LEADER;
                break;

            case 2:
                adSize = AppLovinAdSize.MREC;
                break;

            default:
                ki.c("Not supported size");
                return null;
        }
        AppLovinAdView view = new AppLovinAdView(adSize);
        // Registering this object routes banner clicks and display events into the inherited
        // adClicked and adDisplayed, and fullscreen events into the handlers below.
        view.setAdClickListener(this);
        view.setAdDisplayListener(this);
        view.setAdViewEventListener(this);
        view.setLayoutParams(info.createLayoutParams());
        // Renders the ad stored by adReceived, so createView has to run after a successful load.
        view.renderAd(ad);
        return adView = view;
    }

    /**
     * Does the same as the parent version, but reports the load through the request viewed as
     * banner settings. Clearing the request afterwards means a second callback finds null and
     * reports nothing.
     */
    @Override
    public final void adReceived(AppLovinAd loadedAd) {
        ad = loadedAd;
        AdRequestSource request = loadRequest;
        if (request != null) {
            ((BannerAdSettings) (BannerSource) (BaseAdLoader) request).onAdLoaded(this, null);
        }
        loadRequest = null;
    }

    /**
     * Left empty so the parent's adHidden, which sends onAdDismissed, does not fire for banners;
     * dismissal comes from adClosedFullscreen instead.
     */
    @Override
    public final void adHidden(AppLovinAd ad) {
    }

    @Override
    public final void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    @Override
    public final void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public final void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
    }

    @Override
    public final void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView,
            AppLovinAdViewDisplayErrorCode reason) {
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The parent destroy has already cleared the request and the ad. The SDK view is destroyed
        // and the reference dropped, so a repeated destroy does nothing more.
        AppLovinAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        this.adView = null;
    }

}
