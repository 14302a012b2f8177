package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.ads.UnityAdsError;

import java.io.ByteArrayOutputStream;

import unnamed.AdError2;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/** Mediation helpers that callers reach under this name: full-screen windows and gzip. */
public final class v {
    private v() {
    }

    /** Lets window fill the screen, into the display cutout too. */
    public static void L(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    /** The bytes packed with gzip. */
    public static byte[] R(byte[] data) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(data.length);
        try (GZIPOutputStream gzip = new GZIPOutputStream(output)) {
            gzip.write(data);
        }
        return output.toByteArray();
    }

    /** The mediation's error for a Unity Ads load or show error. */
    public static AdError2 F(UnityAdsError error) {
        if (error == null) return AdError2.INTERNAL_ERROR;
        switch (error.code) {
            case NOT_INITIALIZED:
                return AdError2.NOT_INITIALIZED;
            case INVALID_ARGUMENT:
                return new AdError2(10, error.message);
            case NO_FILL:
                return AdError2.NO_FILL;
            default:
                return new AdError2(0, error.message);
        }
    }

    /** An ironSource error as the mediation's: no fill, not initialized, a bad instance, else its message. */
    public static unnamed.AdError2 E(com.ironsource.mediationsdk.logger.IronSourceError error) {
        switch (error.getErrorCode()) {
            case 509:
                return unnamed.AdError2.NO_FILL;
            case 508:
                return unnamed.AdError2.NOT_INITIALIZED;
            case 510:
                return new unnamed.AdError2(10, error.getErrorMessage());
            default:
                return new unnamed.AdError2(0, error.getErrorMessage());
        }
    }

    /** Sets a value on MAX's loaded ad, such as the size of its view. */
    public static void M(com.applovin.impl.c3 ad, String key, int value) {
        ad.extras.put(key, value);
    }

    /** A LevelPlay error as the mediation's: no fill, else its message. */
    public static unnamed.AdError2 G(com.unity3d.mediation.LevelPlayAdError error) {
        return error.getErrorCode() == 509 ? unnamed.AdError2.NO_FILL : new unnamed.AdError2(0, error.getErrorMessage());
    }

    /** The revenue LevelPlay gives an ad (dollars of one impression), per mille, on the ad and its Core ad. */
    private static void applyRevenue(com.velvovik.mediation.core.AdRevenueTarget ad, Double revenue,
                                     com.velvovik.mediation.core.AdRevenueTarget coreAd) {
        if (revenue == null) return;
        for (com.velvovik.mediation.core.AdRevenueTarget each : new com.velvovik.mediation.core.AdRevenueTarget[]{ad, coreAd}) {
            if (each != null) {
                each.setCostPerMille(revenue * 1000.0);
                each.setRevenuePrecision(3);
            }
        }
    }

    /** LevelPlay changed the loaded ad's info. */
    public static void O(com.velvovik.mediation.core.AdRevenueTarget ad, com.unity3d.mediation.LevelPlayAdInfo info,
                         com.velvovik.mediation.core.AdRevenueTarget coreAd) {
        applyRevenue(ad, info.getRevenue(), coreAd);
    }

    /** The ad LevelPlay loaded from another network than the mediation: its network's instance and price. */
    public static void P(com.velvovik.mediation.core.AdRevenueTarget ad, com.unity3d.mediation.LevelPlayAdInfo info,
                         String networkName, String sourceName) {
        ad.setCreativeId(networkName + "/" + info.getInstanceName());
        applyRevenue(ad, info.getRevenue(), null);
    }

    /** The paid impression LevelPlay reports. */
    public static void Q(com.velvovik.mediation.core.AdRevenueTarget ad, com.unity3d.mediation.impression.LevelPlayImpressionData data,
                         com.velvovik.mediation.core.AdRevenueTarget coreAd) {
        applyRevenue(ad, data.getRevenue(), coreAd);
    }
}
