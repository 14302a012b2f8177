package com.velvovik.adapters.applovin.core;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

/**
 * What the MAX formats share: the colour theme sent to MAX, the revenue of MAX's ads, and what MAX
 * is told of a mediation ad it shows.
 */
public final class AppLovinCommon {
    /** The colour theme MAX renders its ads in ("dark_mode"), null for MAX's own choice. */
    public static volatile String darkMode;

    private AppLovinCommon() {
    }

    /**
     * The loaded ad as the mediation records it: the unit it came from, its creative and what MAX
     * says it is worth. It is the ad whose impression revenue is reported later.
     */
    public static AdRevenueTarget createRevenueTarget(AdRevenueTarget ad, MaxAd maxAd, AdRequestSource request) {
        ad.setUnitId(((BaseAdLoader) request).unitId);
        ad.setCreativeId(maxAd.getCreativeId());
        reportRevenue(ad, maxAd, null, null);
        return ad;
    }

    /** The paid impression's revenue, per mille, on the ad and on the target of its load. */
    public static void reportRevenue(AdRevenueTarget ad, MaxAd maxAd, AdRevenueTarget target, Object extra) {
        double cpm = maxAd.getRevenue() * 1000.0;
        String precision = maxAd.getRevenuePrecision();
        int revenuePrecision = "exact".equals(precision) ? 1 : "estimated".equals(precision) ? 3 : 0;
        for (AdRevenueTarget each : new AdRevenueTarget[]{ad, target}) {
            if (each != null) {
                each.setCostPerMille(cpm);
                each.setRevenuePrecision(revenuePrecision);
            }
        }
    }

    /** A load that MAX answered with an ad the request can't take. */
    public static void reportLoadFailure(MaxAd maxAd, AdError2 error, AdRequestSource request) {
        ((BaseAdLoader) request).reportError(error);
    }

    /** The extra info of the mediation's native ad handed to MAX: its creative id, when it has one. */
    public static Bundle createExtraInfo(MediationNativeAd ad) {
        Bundle extraInfo = new Bundle(1);
        if (ad.getCreativeId() != null) {
            extraInfo.putString("creative_id", ad.getCreativeId());
        }
        return extraInfo;
    }
}
