package com.velvovik.mediation.core;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.mediation.api.AdCallback;

/** A banner ad: it makes the view that is put in the banner container. */
public interface NativeAdView2 extends AdRevenueTarget {
    View createView(BannerAdSettings request, AdCallback callback);
}
