// Stand-in for AppLovin MAX's ad view: it loads an ad for its ad unit (an empty unit fails) at the
// floor the caller set, as a solid-colour view naming the format and the ad unit (the click target);
// the ad's impression is paid when the view is first on a window.
package com.applovin.mediation.ads;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    public final MaxAdViewConfiguration configuration;
    public String placement;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    public final Map<String, String> extraParameters = new HashMap<>();
    public final Map<String, Object> localExtraParameters = new HashMap<>();
    public boolean autoRefresh = true;
    private c3 ad;
    private boolean paid;
    private boolean destroyed;

    public MaxAdView(String adUnitId, MaxAdFormat format, MaxAdViewConfiguration configuration) {
        super(AppLovinSdk.context());
        this.adUnitId = adUnitId;
        this.format = format;
        this.configuration = configuration;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /**
     * Only the flag changes here, and this stub never reloads on its own, while a real MaxAdView
     * refreshes its ad on a timer until auto refresh is stopped.
     */
    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /**
     * A real MaxAdView requests the ad from AppLovin's servers, but this stub builds it locally,
     * so any non-empty ad unit always loads.
     */
    public void loadAd() {
        MaxFullscreenAdImpl.MAIN.post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(String.valueOf(adUnitId), MaxError.create(MaxError.INVALID_AD_UNIT, "Invalid ad unit id"));
                return;
            }
            c3 loaded = new c3(format, adUnitId, localExtraParameters.get("cas_floor"));
            TextView view = new TextView(getContext());
            view.setBackgroundColor(format == MaxAdFormat.MREC ? Color.rgb(120, 40, 140) : Color.rgb(20, 60, 140));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setText("AppLovin MAX " + format.getLabel() + " " + adUnitId);
            view.setOnClickListener(v -> listener.onAdClicked(loaded));
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded.view = view;
            ad = loaded;
            paid = false;
            listener.onAdLoaded(loaded);
            if (isAttachedToWindow()) impression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impression();
    }

    private void impression() {
        if (ad != null && !paid && !destroyed) {
            paid = true;
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        removeAllViews();
    }
}
