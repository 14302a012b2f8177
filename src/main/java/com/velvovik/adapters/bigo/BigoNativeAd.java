/*
 * Wraps a loaded Bigo NativeAd for the mediation native template and forwards the SDK's
 * interaction callbacks to the mediation listener. The loader assigns nativeAd. onRenderedInView
 * tags the template's views and registers them with the SDK; it passes the cached mediaView, which
 * is null unless createMediaContentView ran first. Impressions, clicks and show errors then arrive
 * through the AdInteractionListener methods and go to getListener().
 */
package com.velvovik.adapters.bigo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.sdk.nativead.NativeAdTemplateView;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;

import unnamed.AdError2;
import unnamed.Errors;
import unnamed.Failure2;

public final class BigoNativeAd extends MediationNativeAd implements AdInteractionListener {

    /**
     * Set by the loader and cleared by destroy. Once it is null, isExpired returns true and
     * onRenderedInView fails without registering.
     */
    public NativeAd nativeAd;
    /**
     * Cached so that the view created here is the same one passed to registerViewForInteraction.
     */
    public MediaView mediaView;

    @Override
    public final boolean isExpired() {
        return super.isExpired() || nativeAd == null || nativeAd.isExpired();
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    @Override
    public final View createMediaContentView(Context context) {
        if (mediaView != null) return mediaView;

        return mediaView = new MediaView(context);
    }

    @Nullable
    @Override
    public final View createAdChoicesContentView(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 20 density-independent pixels become a square size in pixels; for example, density 2.0
        // gives 40 by 40.
        int size = Errors.roundToInt(metrics.density * 20);
        AdOptionsView adOptionsView = new AdOptionsView(context);
        adOptionsView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        return adOptionsView;
    }

    @Override
    public final void onRenderedInView(
            @NonNull View currentParent,
            @NonNull FrameLayout previousParent,
            @NonNull View adView,
            @NonNull AdCallback callback
    ) {
        // No ad to show: Failure2.fail is called and nothing is registered.
        if (nativeAd == null) {
            Failure2.fail();
            return;
        }
        // An expired ad is reported through onAdExpired and is not registered.
        if (nativeAd.isExpired()) {
            callback.onAdExpired(this);
            return;
        }

        // Asset tags for the views registered below
        NativeAdTemplateView internalView = (NativeAdTemplateView) adView;
        // Each text view found in the template gets a fixed tag before registration; missing views
        // are skipped.
        View headlineView = internalView.getHeadlineView();
        if (headlineView != null) {
            headlineView.setTag(2);
        }
        View bodyView = internalView.getBodyView();
        if (bodyView != null) {
            bodyView.setTag(6);
        }
        View ctaView = internalView.getCallToActionView();
        if (ctaView != null) {
            ctaView.setTag(7);
        }

        View advertiserView = internalView.getAdvertiserView();
        if (advertiserView != null) {
            // The tag depends on whether the SDK supplied warning text, which the loader also
            // shows in place of the advertiser name when present.
            advertiserView.setTag(nativeAd.getWarning().length() == 0 ?
                    3 : 8);
        }

        ViewGroup adChoicesView = internalView.getAdChoicesView();
        // Only the first child of the ad-choices container is used, and it is passed only if it is
        // an AdOptionsView like the one createAdChoicesContentView builds; otherwise null is
        // passed.
        View optionsView = adChoicesView == null ? null : adChoicesView.getChildAt(0);

        nativeAd.registerViewForInteraction(
                currentParent,
                mediaView,
                internalView.getIconView(),
                optionsView instanceof AdOptionsView ? (AdOptionsView) optionsView : null,
                internalView.getClickableViews()
        );
    }

    @Override
    public void onAdImpression() {
        // An impression is forwarded as onAdEvent, and only while a listener is set.
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    /**
     * Open and close events are not forwarded.
     */
    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdError(@NonNull AdError error) {
        AdCallback callback = getListener();
        if (callback != null) {
            // The SDK error is converted by d.B before being passed to onAdShowError.
            AdError2 adError = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.B(error);
            callback.onAdShowError(adError, this);
        }
    }
}
