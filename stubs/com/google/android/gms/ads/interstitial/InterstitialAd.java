// Stand-in for Google Mobile Ads' interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.mediation.CustomEvent;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId, AdRequest request) {
        super(adUnitId, "interstitial", request);
    }

    /**
     * The context argument is ignored in this stub, whereas the real SDK uses it to load the ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Class<?> customAdapter = CustomEvent.adapterClass(request);
        if (customAdapter != null) {
            deliverThrough(customAdapter, new InterstitialAd(adUnitId, request), callback);
        } else {
            deliver(adUnitId, new InterstitialAd(adUnitId, request), callback);
        }
    }

    public void show(Activity activity) {
        present(activity);
    }
}
