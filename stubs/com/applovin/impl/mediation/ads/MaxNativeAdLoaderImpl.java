// Stand-in for AppLovin MAX's native ad loader: it loads a plain native ad for its ad unit (an empty
// unit fails) at the floor the caller set: a headline naming the network, a body naming the ad unit and
// a solid-colour media view. Rendered into a native ad view, the ad's asset views show its assets and
// report clicks; its view tracker's impression pays its revenue.
package com.applovin.impl.mediation.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.h3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoaderImpl implements a.a_2 {
    private final String adUnitId;
    private final com.applovin.impl.sdk.l sdk;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    public String placement;
    public final Map<String, String> extraParameters = new HashMap<>();
    public final Map<String, Object> localExtraParameters = new HashMap<>();

    public MaxNativeAdLoaderImpl(String adUnitId, com.applovin.impl.sdk.l sdk) {
        this.adUnitId = adUnitId;
        this.sdk = sdk;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /** Loads an ad; with a view, the ad is rendered into it before it is handed over. */
    public void loadAd(MaxNativeAdView view) {
        MaxFullscreenAdImpl.MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(String.valueOf(adUnitId), MaxError.create(MaxError.INVALID_AD_UNIT, "Invalid ad unit id"));
                return;
            }
            View media = new View(AppLovinSdk.context());
            media.setBackgroundColor(Color.rgb(20, 60, 140));
            MaxNativeAd assets = new MaxNativeAd(new MaxNativeAd.Builder()
                    .setTitle("AppLovin MAX native")
                    .setBody("Ad unit " + adUnitId)
                    .setAdvertiser("AppLovin")
                    .setCallToAction("Open")
                    .setMediaView(media)
                    .setMediaContentAspectRatio(16f / 9f));
            h3 ad = new h3(adUnitId, localExtraParameters.get("cas_floor"), assets);
            if (view != null) render(view, ad);
            listener.onNativeAdLoaded(view, ad);
        });
    }

    /** Shows the ad's assets in the view's asset views; false for an ad this loader can't render. */
    public boolean render(MaxNativeAdView view, MaxAd maxAd) {
        if (!(maxAd instanceof h3) || maxAd.getNativeAd() == null) return false;
        h3 ad = (h3) maxAd;
        MaxNativeAd assets = ad.getNativeAd();
        MaxNativeAdViewBinder binder = view.binder;
        setText(view, binder.titleTextViewId, assets.getTitle(), ad);
        setText(view, binder.bodyTextViewId, assets.getBody(), ad);
        setText(view, binder.advertiserTextViewId, assets.getAdvertiser(), ad);
        setText(view, binder.callToActionButtonId, assets.getCallToAction(), ad);
        View icon = view.findViewById(binder.iconImageViewId);
        if (icon instanceof ImageView && assets.getIcon() != null) {
            ((ImageView) icon).setImageDrawable(assets.getIcon().getDrawable());
        }
        place(view, binder.mediaContentViewGroupId, assets.getMediaView(), ad);
        place(view, binder.optionsContentViewGroupId, assets.getOptionsView(), null);
        view.render(ad, this, sdk);
        return true;
    }

    private void setText(MaxNativeAdView view, int id, String text, MaxAd ad) {
        View target = view.findViewById(id);
        if (target == null) return;
        if (target instanceof TextView) ((TextView) target).setText(text);
        target.setOnClickListener(v -> listener.onNativeAdClicked(ad));
    }

    /** Puts content into the view group of the id; a click on it is the ad's click when ad is set. */
    private void place(MaxNativeAdView view, int id, View content, MaxAd ad) {
        View target = view.findViewById(id);
        if (!(target instanceof ViewGroup) || content == null) return;
        ViewParent parent = content.getParent();
        if (parent != target) {
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(content);
            ((ViewGroup) target).addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (ad != null) content.setOnClickListener(v -> listener.onNativeAdClicked(ad));
    }

    public void destroy(MaxAd ad) {
        if (ad instanceof h3) ((h3) ad).destroyed = true;
    }

    /** The tracker counted the ad's impression: its revenue is paid, once. */
    public void onImpression(MaxAd ad) {
        if (!((h3) ad).x0().getAndSet(true) && revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }
}
