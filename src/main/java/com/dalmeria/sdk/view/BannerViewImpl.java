/*
 * Drives a banner ad view. The load job calls onAdLoaded or onAdLoadError, and a loaded ad's HTML
 * goes into a new web view centered in the ad view. An impression is reported once per loaded ad,
 * when the view is both attached and shown. Taps inside the page report a click and open the
 * landing page, and win and loss notices go to the current ad.
 */
package com.dalmeria.sdk.view;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dalmeria.sdk.AdActivity;
import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.AdSize;
import com.dalmeria.sdk.BSXAdView;
import com.dalmeria.sdk.BSXAdViewListener;
import com.dalmeria.sdk.BannerAd;
import com.dalmeria.sdk.BannerLoadJob;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.impl.AdViewImpl;
import com.dalmeria.sdk.rtb.EventAction;

/**
 * What a {@link BSXAdView} does: shows the loaded banner in a web view, opens its landing page
 * on a tap, reports its events and sends its auction notices.
 */
public final class BannerViewImpl extends AdViewImpl implements View.OnAttachStateChangeListener {

    public final BSXAdView adView;
    public BannerAd bannerAd;
    public BSXAdViewListener adViewListener;
    /**
     * Only results from this job are taken; destroy clears it.
     */
    public volatile BannerLoadJob loadJob;
    public WebView webView;
    /**
     * Reset for each loaded ad, so each ad reports at most one impression.
     */
    public boolean displayed;
    public boolean destroyed;

    public BannerViewImpl(BSXAdView adView) {
        super(adView);
        this.adView = adView;
        // Lets attaching to a window trigger the impression check; destroy removes this listener.
        adView.addOnAttachStateChangeListener(this);
    }

    /** The size the app gave the view, in dp, or the default banner size. */
    public AdSize requestedSize() {
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        float density = adView.getResources().getDisplayMetrics().density;
        // Match-parent and wrap-content sizes are negative, so any size not fixed in pixels falls
        // back to the default.
        if (params == null || params.width <= 0 || params.height <= 0) {
            return AdSize.DEFAULT;
        }
        // Converts pixels to dp: 640 x 100 px at density 2 gives 320 x 50.
        return new AdSize(Math.round(params.width / density), Math.round(params.height / density));
    }

    public void onAdLoaded(BannerLoadJob job, BannerAd ad) {
        // Results from a replaced job, or any that arrive after destroy, are dropped.
        if (destroyed || job != loadJob) {
            return;
        }
        // The old ad's web view is removed and destroyed before the new one is made.
        removeWebView();
        bannerAd = ad;
        displayed = false;
        float density = adView.getResources().getDisplayMetrics().density;
        webView = new WebView(adView.getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                onClick(request.getUrl());
                // Every navigation the page tries is handled as a click; returning true stops the
                // web view from loading it.
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, ad.markup, "text/html", "utf-8", null);
        // The ad's size is in dp and is scaled to pixels: 320 x 50 at density 2 becomes 640 x 100
        // px.
        adView.addView(webView, new FrameLayout.LayoutParams(Math.round(ad.adSize.width * density),
                Math.round(ad.adSize.height * density), Gravity.CENTER));
        if (adViewListener != null) {
            adViewListener.onAdLoaded();
        }
        // If the view is already attached and shown, the impression is reported right away.
        checkDisplayed();
    }

    public void onAdLoadError(BannerLoadJob job, AdError error) {
        // Unlike a load, an error also gets through when no job is current.
        if (destroyed || (loadJob != null && job != loadJob)) {
            return;
        }
        if (adViewListener != null) {
            adViewListener.onAdLoadError(error);
        }
    }

    public void onClick(Uri url) {
        // The click is reported before the listener is told and before the landing activity
        // starts.
        HostContext.reportEvent(bannerAd.key, EventAction.CLICK);
        if (adViewListener != null) {
            adViewListener.onAdClicked();
        }
        adView.getContext().startActivity(AdActivity.landingIntent(adView.getContext(), url.toString()));
    }

    /** The banner counts as displayed once it is in a window and shown. */
    public void checkDisplayed() {
        // All conditions must hold; if one fails, a later attach runs the check again.
        if (displayed || webView == null || !adView.isAttachedToWindow() || !adView.isShown()) {
            return;
        }
        displayed = true;
        HostContext.reportEvent(bannerAd.key, EventAction.IMPRESSION);
        if (adViewListener != null) {
            adViewListener.onAdDisplayed();
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        checkDisplayed();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    public double getPrice() {
        return bannerAd == null ? 0.0 : bannerAd.price;
    }

    public String getCreativeId() {
        return bannerAd == null ? null : bannerAd.creativeId;
    }

    public boolean isExpired() {
        return bannerAd != null && bannerAd.isExpired();
    }

    public void notifyAdWin(String nurl, double price) {
        if (bannerAd != null) {
            bannerAd.notifyWin(nurl, price);
        }
    }

    public void notifyAdLoss(String lurl, double price, int reason) {
        if (bannerAd != null) {
            bannerAd.notifyLoss(lurl, price, reason);
        }
    }

    public void destroy() {
        // The flag is set first so that any later load result is dropped.
        destroyed = true;
        loadJob = null;
        removeWebView();
        adView.removeOnAttachStateChangeListener(this);
    }

    private void removeWebView() {
        if (webView != null) {
            adView.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
