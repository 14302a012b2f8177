// Stand-in for Google Mobile Ads' full-screen ads: a plain dialog naming the network, the format and
// the ad unit, with a close button. The ad text is the click target. Loads answer on the main
// thread; an empty ad unit id fails to load. A request that names a custom adapter is served by it.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.mediation.CustomEvent;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public abstract class FullScreenAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final String DOMAIN = "com.google.android.gms.ads";

    public final String adUnitId;
    public final String format;
    public final AdRequest request;
    public Dialog dialog;
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;
    private boolean shown;
    /** The custom adapter's ad this ad shows, and the adapter that served it. */
    MediationInterstitialAd mediationAd;
    String adapterName = "com.google.ads.mediation.admob.AdMobAdapter";

    protected FullScreenAd(String adUnitId, String format, AdRequest request) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.request = request;
    }

    /** Answers the load on the main thread: an empty ad unit id fails, anything else loads. */
    public static <T extends FullScreenAd> void deliver(String adUnitId, T ad, AdLoadCallback<T> callback) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", DOMAIN, null));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** The custom adapter of type loads its interstitial on the main thread; its ad is delivered as ad. */
    public static <T extends FullScreenAd> void deliverThrough(Class<?> type, T ad, AdLoadCallback<T> callback) {
        MAIN.post(() -> CustomEvent.create(type).loadInterstitialAd(CustomEvent.configuration(ad.request, type),
                new MediationAdLoadCallback() {
                    @Override
                    public Object onSuccess(Object served) {
                        ad.mediationAd = (MediationInterstitialAd) served;
                        ad.adapterName = type.getName();
                        callback.onAdLoaded(ad);
                        return ad.new MediatedEvents();
                    }

                    @Override
                    public void onFailure(AdError error) {
                        callback.onAdFailedToLoad(new LoadAdError(3, "No fill", DOMAIN, error));
                    }
                }));
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(adapterName);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return contentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setImmersiveMode(boolean immersive) {
    }

    /** The price in the bid markup, as CPM in USD, is paid per impression; else nothing is known. */
    private AdValue paidValue() {
        try {
            double cpm = Double.parseDouble(request.adString);
            return new AdValue(AdValue.PrecisionType.PRECISE, "USD", Math.round(cpm * 1000));
        } catch (RuntimeException e) {
            return new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0);
        }
    }

    protected void present(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", DOMAIN));
            }
            return;
        }
        shown = true;
        if (mediationAd != null) {
            mediationAd.showAd(activity);
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(26, 115, 232));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText("Google AdMob " + format + "\n" + adUnitId);
        text.setOnClickListener(v -> {
            if (contentCallback != null) contentCallback.onAdClicked();
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            onClosed();
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(paidValue());
        }
    }

    protected void onClosed() {
    }

    /** What the custom adapter's ad reports while shown, passed to the app's content callback. */
    final class MediatedEvents implements MediationInterstitialAdCallback {
        @Override
        public void onAdOpened() {
            if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        }

        @Override
        public void onAdClosed() {
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        }

        @Override
        public void reportAdImpression() {
            if (contentCallback != null) contentCallback.onAdImpression();
        }

        @Override
        public void reportAdClicked() {
            if (contentCallback != null) contentCallback.onAdClicked();
        }

        @Override
        public void onAdFailedToShow(AdError error) {
            if (contentCallback != null) contentCallback.onAdFailedToShowFullScreenContent(error);
        }
    }
}
