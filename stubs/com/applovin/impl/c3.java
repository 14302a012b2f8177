// Stand-in for AppLovin MAX's loaded (mediated) ad: the ad of a request, served by AppLovin at the
// request's floor price, with the view of an ad view ad and the values set on it.
package com.applovin.impl;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class c3 implements MaxAd {
    private static int served;
    private final MaxAdFormat format;
    private final String adUnitId;
    private final double cpm;
    private final String creativeId;
    public final Map<String, Object> extras = new HashMap<>();
    public View view;

    /** The ad of a request; cpm is the floor the request set, null for none. */
    public c3(MaxAdFormat format, String adUnitId, Object cpm) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.cpm = cpm instanceof Number ? ((Number) cpm).doubleValue() : 0.0;
        this.creativeId = adUnitId + "-" + (++served);
    }

    /** The ad view of an ad view ad, null for a full-screen ad. */
    public View z() {
        return view;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public AppLovinSdkUtils.Size getSize() {
        return view == null ? AppLovinSdkUtils.Size.ZERO : format.getSize();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getRevenue() {
        return cpm / 1000.0;
    }

    public String getRevenuePrecision() {
        return cpm > 0 ? "exact" : "undefined";
    }
}
