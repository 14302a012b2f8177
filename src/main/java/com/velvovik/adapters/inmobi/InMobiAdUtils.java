/*
 * Static helpers that turn InMobi SDK results into the mediation layer's types. They copy the
 * creative id and bid from AdMetaInfo onto an ad, map InMobiAdRequestStatus codes to AdError2, and
 * build the string parameters sent with InMobi requests. buildBannerParams starts from
 * buildCommonParams and adds size keys, so banner requests carry the same coppa and source keys as
 * every other format.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAdBase;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.HashMap;

import unnamed.AdError2;
import unnamed.AdSize2;
import kotlin.jvm.internal.Intrinsics;

public abstract class InMobiAdUtils {

    /**
     * Reports an InMobi bid to the bidding request. It returns true only when the request is an
     * AdRequest2 and the ad is a BiddingAd. Otherwise nothing is set and false is
     * returned.
     */
    public static boolean applyBidInfo(AdMetaInfo data, MediationAdBase bidAd, AdRequestSource request) {
        AdRequest2 bidHandler = null;
        if (request instanceof AdRequest2) {
            bidHandler = (AdRequest2) request;
        }
        if (bidHandler != null) {
            AdRevenueTarget revenueTarget = null;
            if (bidAd instanceof BiddingAd) {
                revenueTarget = (BiddingAd) bidAd;
            }
            if (revenueTarget != null) {
                revenueTarget.setCreativeId(data.getCreativeID());
                revenueTarget.setCostPerMille(data.getBid());
                // Precision is fixed at 1 on this path, while applyNativeBidInfo chooses 1 or 2
                // depending on ad markup.
                revenueTarget.setRevenuePrecision(1);
                ((BaseAdLoader) bidHandler).onAdLoaded(revenueTarget, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a status by its code. No fill, unreachable network and an ad that is no longer
     * available map to shared AdError2 constants. The five setup and request-validity codes share
     * code 10 with the SDK message, and any other code becomes code 0 with the message.
     */
    public static AdError2 toRequestError(InMobiAdRequestStatus status) {
        switch (status.getStatusCode()) {
            case NO_FILL:
                return AdError2.NO_FILL;
            case NETWORK_UNREACHABLE:
                return AdError2.NETWORK_ERROR;
            case MISSING_REQUIRED_DEPENDENCIES:
            case MONETIZATION_DISABLED:
            case CALLED_FROM_WRONG_THREAD:
            case CONFIGURATION_ERROR:
            case REQUEST_INVALID:
                return new AdError2(10, status.getMessage());
            case AD_NO_LONGER_AVAILABLE:
                return AdError2.AD_EXPIRED;
            default:
                return new AdError2(0, status.getMessage());
        }
    }

    public static HashMap<String, String> buildCommonParams(AdRequestSource request) {
        HashMap<String, String> params = new HashMap<>();
        // areEqual tolerates null, so coppa is "1" only when the consent value is exactly
        // Boolean.TRUE; null or false both give "0".
        params.put("coppa", Intrinsics.areEqual(Logger2.consentInfo.getCoppa(), Boolean.TRUE) ? "1" : "0");
        // Every request passed here must also be a ParameterStore; a missing cas_mediation
        // parameter falls back to a fixed default tag.
        String sourceTag = ((ParameterStore) request).getParameterString("cas_mediation");
        if (sourceTag == null) {
            sourceTag = "c_casai";
        }
        params.put("tp", sourceTag);
        String sourceVersion = ((ParameterStore) request).getParameterString("cas_mediation_sdk_ver");
        // A missing version parameter falls back to a fixed version literal.
        if (sourceVersion == null) {
            SdkServices services = Logger2.services;
            sourceVersion = "4.8.3-beta1";
        }
        params.put("tp-ver", sourceVersion);
        return params;
    }

    public static HashMap<String, String> buildBannerParams(BannerSource request) {
        HashMap<String, String> params = buildCommonParams(request);
        // Size keys are added only when sizeMode is not 2. Adaptive sizes report as anchored and
        // inline sizes as inline, and a size that is neither returns the common params without
        // ab-type or ab-ad-slot.
        if (((BannerAdSettings) request).sizeMode != 2) {
            AdSize2 adSize = ((BannerAdSettings) request).adSize;
            String type;
            if (adSize.isAdaptive()) {
                type = "anchored";
            } else if (adSize.isInline()) {
                type = "inline";
            } else {
                return params;
            }
            params.put("ab-type", type);
            // The slot is width and height joined by "x"; for example, 320 and 50 give "320x50".
            params.put("ab-ad-slot", adSize.width + "x" + adSize.height);
        }
        return params;
    }

    public static void applyNativeBidInfo(AdMetaInfo data, MediationAdBase ad, AdRequestSource request) {
        // The creative id is always copied. A bid of 0.0 or less leaves cost and precision
        // untouched; otherwise precision is 1 when the loader has ad markup and 2 when adMarkup is
        // null.
        ad.setCreativeId(data.getCreativeID());
        double cpm = data.getBid();
        if (cpm > 0.0) {
            ad.setCostPerMille(cpm);
            ad.setRevenuePrecision(((BaseAdLoader) request).adMarkup != null ? 1 : 2);
        }
    }
}
