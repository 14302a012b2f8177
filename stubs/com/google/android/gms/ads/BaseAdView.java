// Stand-in for Google Mobile Ads' base banner view: loads a solid-colour ad naming its ad unit and
// size on the main thread (an empty ad unit id or no size fails), counts its impression once
// attached and its clicks.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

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
        return getChildCount() > 0 ? new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter") : null;
    }

    public void loadAd(AdRequest request) {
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

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
