// Stand-in for Google Mobile Ads' base banner view: loads a solid-colour ad naming its ad unit and
// size on the main thread (an empty ad unit id or no size fails), counts its impression once
// attached and its clicks. A request that names a custom adapter shows the view that adapter serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.mediation.CustomEvent;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/**
 * Unlike Google Mobile Ads, this view asks no server for an ad. loadAd shows a local blue TextView
 * that names the size and the ad unit, or it shows the view served by a custom adapter named in
 * the request. The impression is counted when that TextView attaches to a window. Here setAdSize
 * and setAdUnitId can be called again, where the library throws once either value is set. The view
 * is a FrameLayout rather than the library's own ViewGroup subclass.
 */
public class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private String adapterName = "com.google.ads.mediation.admob.AdMobAdapter";

    public BaseAdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public ResponseInfo getResponseInfo() {
        return getChildCount() > 0 ? new ResponseInfo(adapterName) : null;
    }

    public void loadAd(AdRequest request) {
        Class<?> customAdapter = CustomEvent.adapterClass(request);
        if (customAdapter != null) {
            new Handler(Looper.getMainLooper()).post(() -> loadThrough(customAdapter, request));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id or size", "com.google.android.gms.ads", null));
                return;
            }
            TextView content = new TextView(getContext());
            content.setText("Google AdMob banner " + adSize.getWidth() + "x" + adSize.getHeight() + "\n" + adUnitId);
            content.setGravity(Gravity.CENTER);
            content.setTextColor(Color.WHITE);
            content.setBackgroundColor(Color.rgb(26, 115, 232));
            content.setOnClickListener(view -> {
                if (adListener != null) adListener.onAdClicked();
            });
            content.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (adListener != null) adListener.onAdImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            removeAllViews();
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdLoaded();
        });
    }

    /** The custom adapter loads its banner; its view is shown here and its events reach the listener. */
    private void loadThrough(Class<?> type, AdRequest request) {
        CustomEvent.create(type).loadBannerAd(CustomEvent.configuration(request, type), new MediationAdLoadCallback() {
            @Override
            public Object onSuccess(Object served) {
                removeAllViews();
                addView(((MediationBannerAd) served).getView());
                adapterName = type.getName();
                if (adListener != null) adListener.onAdLoaded();
                return new MediationBannerAdCallback() {
                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                        if (adListener != null) adListener.onAdClosed();
                    }

                    @Override
                    public void reportAdImpression() {
                        if (adListener != null) adListener.onAdImpression();
                    }

                    @Override
                    public void reportAdClicked() {
                        if (adListener != null) adListener.onAdClicked();
                    }
                };
            }

            @Override
            public void onFailure(AdError error) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads", error));
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
