// Stand-in for an AppLovin SDK internal renderer; it keeps the last ad.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;

import unnamed.AdViewCallback;

public class r2 {
    public AppLovinAd lastAd;

    public static void f(r2 renderer, AdViewCallback callback, AppLovinAd ad, ViewGroup container, Activity activity) {
        renderer.lastAd = ad;
    }
}
