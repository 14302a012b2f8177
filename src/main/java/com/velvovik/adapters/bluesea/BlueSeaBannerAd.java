/*
 * Banner variant of BlueSeaAdLoader that acts as the BSXAdView listener. When the view loads, it
 * checks the banner size against the requested size. It then either rejects the view or passes it
 * to the inherited onAdLoaded(Ad), which prices and delivers it. Display failures are treated as
 * load errors.
 */
package com.velvovik.adapters.bluesea;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.AdSize;
import com.dalmeria.sdk.BSXAdView;
import com.dalmeria.sdk.BSXAdViewListener;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdRequestSource;

import unnamed.AdError2;

public final class BlueSeaBannerAd extends BlueSeaAdLoader implements BSXAdViewListener {

    /**
     * The view whose load this listener reports; onAdLoaded() reads it.
     */
    public BSXAdView bannerView;

    @Override
    public void onAdLoaded() {
        BSXAdView bannerView = this.bannerView;
        AdRequestSource request = (AdRequestSource) loadCallback;
        // With no waiting request nothing happens, and the view is neither delivered nor
        // destroyed.
        if (request == null) return;

        AdSize adSize = bannerView.getAdSize();
        BannerAdSettings bannerRequest = (BannerAdSettings) request;
        // The banner is rejected if either side exceeds the requested size. For example, 728x90
        // loaded for 320x50 fails, while 300x50 passes.
        if (adSize.getWidth() > bannerRequest.adSize.width
                || adSize.getHeight() > bannerRequest.adSize.height) {
            // Cleared before reporting, so later callbacks for this load are ignored.
            loadCallback = null;
            ((BaseAdLoader) request).reportError(new AdError2(10, "Loaded invalid ad size: "
                    + adSize.getWidth() + "x" + adSize.getHeight()));
            bannerView.destroy();
            return;
        }
        onAdLoaded(bannerView);
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDisplayFailed(@NonNull AdError error) {
        // Routed to onAdLoadError, so the failure reaches the request only if one is still
        // waiting.
        onAdLoadError(error);
    }
}
