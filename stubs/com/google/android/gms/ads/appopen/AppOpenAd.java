// Stand-in for Google Mobile Ads' app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

/**
 * Unlike Google Mobile Ads, load fetches nothing and ignores its context. FullScreenAd.deliver
 * answers the load on the main thread.
 */
public class AppOpenAd extends FullScreenAd {
    AppOpenAd(String adUnitId, AdRequest request) {
        super(adUnitId, "app open", request);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        deliver(adUnitId, new AppOpenAd(adUnitId, request), callback);
    }

    public void show(Activity activity) {
        present(activity);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
