package com.velvovik.adapters.inmobi;

import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.services.AdServices;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequestHandler;
import com.velvovik.mediation.core.AdRequestInfo;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.BiddingAdTarget;
import com.velvovik.mediation.core.MediationAdBase;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.HashMap;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import kotlin.jvm.internal.Intrinsics;

public abstract class InMobiAdUtils {

    /**
     * Reports an InMobi bid to the bidding request. It returns true only when the request is an
     * AdRequestHandler and the ad is a BiddingAdTarget. Otherwise nothing is set and false is
     * returned.
     */
    public static boolean applyBidInfo(AdMetaInfo data, MediationAdBase bidAd, AdRequestInfo request) {
        AdRequestHandler bidHandler = null;
        if (request instanceof AdRequestHandler) {
            bidHandler = (AdRequestHandler) request;
        }
        if (bidHandler != null) {
            AdRevenueTarget revenueTarget = null;
            if (bidAd instanceof BiddingAdTarget) {
                revenueTarget = (BiddingAdTarget) bidAd;
            }
            if (revenueTarget != null) {
                revenueTarget.setCreativeId(data.getCreativeID());
                revenueTarget.setCostPerMille(data.getBid());
                // Precision 1 is the same value applyNativeBidInfo uses when a bid response is
                // present.
                revenueTarget.setRevenuePrecision(1);
                ((BidRequest) bidHandler).onBidLoaded(revenueTarget, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps InMobi status codes to mediation errors. Setup and threading faults share code 10 and
     * keep the SDK message. Any unlisted code becomes code 0 with the message.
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

    public static HashMap<String, String> buildCommonParams(AdRequestInfo request) {
        HashMap<String, String> params = new HashMap<>();
        // "1" only when child-directed is exactly TRUE; both null and FALSE give "0".
        params.put("coppa", Intrinsics.areEqual(Logger2.userPrivacy.getChildDirected(), Boolean.TRUE) ? "1" : "0");
        // Every request passed here must be a ParameterStore, or this cast throws
        // ClassCastException.
        String sourceTag = ((ParameterStore) request).getParameterString("cas_mediation");
        // The request parameter wins when present; the default applies only when it is null.
        if (sourceTag == null) {
            sourceTag = "c_casai";
        }
        params.put("tp", sourceTag);
        String sourceVersion = ((ParameterStore) request).getParameterString("cas_mediation_sdk_ver");
        // As with tp, the built-in value is used only when the request carries no version.
        if (sourceVersion == null) {
            AdServices services = AdConfig.services;
            sourceVersion = "4.8.3-beta1";
        }
        params.put("tp-ver", sourceVersion);
        return params;
    }

    public static HashMap<String, String> buildBannerParams(BannerSource request) {
        HashMap<String, String> params = buildCommonParams(request);
        // Size mode 2 sends only the common params, with no slot hints.
        if (((BannerAdSettings) request).sizeMode != 2) {
            AdSize2 adSize = ((BannerAdSettings) request).adSize;
            String type;
            if (adSize.isAnchored()) {
                type = "anchored";
            } else if (adSize.isInline()) {
                type = "inline";
            } else {
                // A size that is neither anchored nor inline returns without ab-type or
                // ab-ad-slot.
                return params;
            }
            params.put("ab-type", type);
            // The slot is width then height, e.g. 320 and 50 give "320x50".
            params.put("ab-ad-slot", adSize.width + "x" + adSize.height);
        }
        return params;
    }

    /**
     * Sets the creative id always, but sets cost and precision only for a positive bid.
     */
    public static void applyNativeBidInfo(AdMetaInfo data, MediationAdBase ad, AdRequestInfo request) {
        ad.setCreativeId(data.getCreativeID());
        double cpm = data.getBid();
        if (cpm > 0.0) {
            ad.setCostPerMille(cpm);
            // Precision 1 when the loader holds a bid response, otherwise 2.
            ad.setRevenuePrecision(((BaseAdLoader) request).bidResponse != null ? 1 : 2);
        }
    }
}
