// Stand-in for AppLovin MAX's full-screen ad: it loads an ad for its ad unit (an empty unit fails) at
// the floor the caller set, and shows it as a plain full-screen dialog naming the format and the ad
// unit, with a close button; the text is the click target. It reports to the listeners set on it.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.impl.c3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxFullscreenAdImpl {
    /** What the ad asks for the Activity to show in. */
    public interface a {
        Activity getActivity();
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String adUnitId;
    protected final MaxAdFormat format;
    private final a activityProvider;
    protected MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    public final Map<String, String> extraParameters = new HashMap<>();
    public final Map<String, Object> localExtraParameters = new HashMap<>();
    protected c3 ad;
    private boolean destroyed;

    public MaxFullscreenAdImpl(String adUnitId, MaxAdFormat format, a activityProvider, String label,
                               com.applovin.impl.sdk.l sdk, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activityProvider = activityProvider;
    }

    public void setListener(MaxAdListener listener) {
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
     * No request goes to any network in this stub. After a post to the main thread it builds the
     * ad from the ad unit and the cas_floor local extra parameter, where MAX runs its mediation
     * waterfall.
     */
    public void loadAd() {
        MAIN.post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(String.valueOf(adUnitId), MaxError.create(MaxError.INVALID_AD_UNIT, "Invalid ad unit id"));
                return;
            }
            ad = new c3(format, adUnitId, localExtraParameters.get("cas_floor"));
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }

    public void showAd(String placement, String customData, Activity activity) {
        c3 shown = ad;
        if (activity == null) activity = activityProvider.getActivity();
        if (shown == null || activity == null) {
            listener.onAdDisplayFailed(shown != null ? shown : new c3(format, adUnitId, null),
                    MaxError.create(-23, shown == null ? "Ad not ready" : "No Activity"));
            return;
        }
        ad = null;
        long shownAt = SystemClock.uptimeMillis();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(20, 60, 140));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText("AppLovin MAX " + format.getLabel() + "\n" + adUnitId + (placement != null ? "\n" + placement : ""));
        text.setOnClickListener(v -> listener.onAdClicked(shown));
        Button close = new Button(activity);
        close.setText("Close");
        layout.addView(text);
        layout.addView(close);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            onClosed(shown, SystemClock.uptimeMillis() - shownAt);
            listener.onAdHidden(shown);
        });
        dialog.show();
        listener.onAdDisplayed(shown);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
    }

    /** Called when the screen closes, after it was shown for the given time. */
    protected void onClosed(c3 shown, long shownMillis) {
    }

    public static void r(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, android.app.Activity p1, android.content.Context p2, com.applovin.impl.i p3) {
    }
    public static void m(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, String p1, String p2, android.app.Activity p3) {
    }
    public static void q(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, String p1, String p2, android.app.Activity p3, android.view.ViewGroup p4, Object p5) {
    }
    public static class b {
        public static Object b(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0, com.applovin.impl.g3 p1, com.applovin.mediation.MaxAd p2) {
            return null;
        }
        public static Object a(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0, String p1, com.applovin.mediation.MaxError p2) {
            return null;
        }
    }
}
