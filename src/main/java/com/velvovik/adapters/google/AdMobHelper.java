/*
 * Static helpers used by the Google Mobile Ads load and show listeners. They turn SDK load errors
 * into AdError2 values, build an AdRequest from a loader's parameters, consent state and global
 * targeting, and push revenue and impression events to an ad unit's listener. Load listeners call
 * toSdkError from their failure callbacks, while FullScreenCallback sends impressions through
 * reportImpression and paid events through applyRevenue. buildAdRequest also writes to
 * GoogleCore's shared request counter and pending-request map when the loader's source name starts
 * with "Core".
 */
package com.velvovik.adapters.google;

import android.os.Bundle;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.adapters.google.core.CASBridge;
import com.velvovik.adapters.google.core.GoogleCore;
import com.velvovik.adapters.google.core.GoogleLoadCallback;
import com.velvovik.adapters.google.core.GoogleRequestTask;
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import unnamed.ConsentInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AdMobHelper {

    /**
     * The wrapped cause is checked first when its domain is "com.velvovik": cause code 3 maps to
     * NO_FILL, 9 to NO_CONNECTION, and any other cause code is kept with its message. Otherwise
     * the top-level code is mapped. For example, top-level code 9 with no such cause returns
     * NO_FILL, and code 10 returns an AdError2 with code 10 and the SDK message.
     */
    public static final AdError2 toSdkError(LoadAdError adError) {
        AdError adapterError = adError.getCause();
        if (adapterError != null
                && Intrinsics.areEqual(adapterError.getDomain(), "com.velvovik")) {
            switch (adapterError.getCode()) {
                case 3:
                    return AdError2.NO_FILL;
                case 9:
                    return AdError2.NO_CONNECTION;
                default:
                    return new AdError2(adapterError.getCode(), adapterError.getMessage());
            }
        }
        switch (adError.getCode()) {
            case 2:
                return AdError2.NO_CONNECTION;

            case 1:
                // Code 1 becomes AdError2 code 0 when the message contains the missing "js"
                // parameter text, matched case-sensitively because ignoreCase is false. Any other
                // message gives code 10.
                return new AdError2(StringsKt.contains(adError.getMessage(),
                        "Missing required \"js\" parameter.",
                        false)
                        ? 0 : 10,
                        adError.getMessage());

            case 3:
            case 9:
                return AdError2.NO_FILL;

            case 8:
            case 10:
            case 11:
                return new AdError2(10, adError.getMessage());

            default:
                return new AdError2(0, adError.getMessage());
        }
    }

    /**
     * Builds one AdRequest per load. Precondition: adRequest is a BaseAdLoader, and on the Core
     * path a banner-format request must also be a BannerAdSettings, because both casts are
     * unchecked. A null adRequest throws NullPointerException at getClass.
     */
    public static final AdRequest buildAdRequest(AdRequestSource adRequest,
                                                 GoogleLoadCallback callback) {
        adRequest.getClass();
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extrasBundle = new Bundle(6);
        String bidResponse = ((BaseAdLoader) adRequest).adMarkup;
        // Query info type, banner size extras and the ad string are added only for bidding loads
        // (non-null markup) or when no callback is given. A callback with null markup skips this
        // whole block.
        if (callback == null || bidResponse != null) {
            Object queryInfoType = ((BaseAdLoader) adRequest).getParameter("query_info_type");
            String infoType;
            if (queryInfoType != null) {
                infoType = queryInfoType.toString();
            } else {
                infoType = null;
            }
            if (infoType != null) {
                extrasBundle.putString("query_info_type", infoType);
            }
            if (AdapterUtils.isBannerFormat(((BaseAdLoader) adRequest).format)
                    && adRequest instanceof BannerSource) {
                BannerAdSettings bannerSettings = (BannerAdSettings) adRequest;
                // Adaptive sizes take priority over inline ones, and a fixed size adds neither
                // pair of keys.
                if (bannerSettings.adSize.isAdaptive()) {
                    extrasBundle.putInt("adaptive_banner_w", bannerSettings.adSize.width);
                    extrasBundle.putInt("adaptive_banner_h", bannerSettings.adSize.height);
                } else if (bannerSettings.adSize.isInline()) {
                    extrasBundle.putInt("inlined_adaptive_banner_w", bannerSettings.adSize.width);
                    extrasBundle.putInt("inlined_adaptive_banner_h", bannerSettings.adSize.height);
                }
            }
            // An empty markup string still gets the extras above but no ad string.
            if (bidResponse != null && bidResponse.length() != 0) {
                builder.setAdString(bidResponse);
            }
        }
        Object requestAgent = ((BaseAdLoader) adRequest).getParameter("gad_request_agent");
        String agent;
        if (requestAgent != null) {
            agent = requestAgent.toString();
        } else {
            agent = null;
        }
        if (agent != null) {
            builder.setRequestAgent(agent);
        }

        Object requestId = ((BaseAdLoader) adRequest).getParameter("placement_req_id");
        String reqId;
        if (requestId != null) {
            reqId = requestId.toString();
        } else {
            reqId = null;
        }
        if (reqId != null) {
            extrasBundle.putString("placement_req_id", reqId);
        }

        ConsentInfo consent = Logger2.consentInfo;
        // Only an explicit false GDPR consent sets npa. Null or true leaves the key out.
        if (Intrinsics.areEqual(consent.getGdprConsent(), false)) {
            extrasBundle.putString("npa", "1");
        }
        Boolean isRestricted = consent.isRestricted();
        // rdp is sent as 1 or 0 only when the restricted flag is known.
        if (isRestricted != null) {
            extrasBundle.putInt("rdp", isRestricted.booleanValue() ? 1 : 0);
        }

        Set<String> keywords = (HashSet<String>) AdConfig.targeting.keywords;
        if (keywords != null) {
            Iterator<String> it = keywords.iterator();
            while (it.hasNext()) {
                builder.addKeyword(it.next());
            }
        }

        String contentUrl = (String) AdConfig.settings.contentUrl;
        // Accepts 1 to 511 characters, so a 512-character URL is dropped rather than truncated.
        if (contentUrl != null && contentUrl.length() > 0 && contentUrl.length() < 512) {
            builder.setContentUrl(contentUrl);
        }

        // The AdMobAdapter bundle is attached only if at least one key was written, so a request
        // with no extras carries no empty bundle.
        if (extrasBundle.size() > 0) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
        }

        /* Register the request as a task and pass its code to the CAS bridge */
        if (StringsKt.startsWith(((BaseAdLoader) adRequest).getSourceName(), "Core", false) && callback != null) {
            AdSize2 adSize = AdapterUtils.isBannerFormat(((BaseAdLoader) adRequest).format)
                    ? ((BannerAdSettings) adRequest).adSize
                    : null;
            // The new id from the shared counter keys the task in pendingRequests and is also sent
            // as cas_core_code, so both sides carry the same number. Non-banner formats store a
            // null size in the task.
            int next = GoogleCore.requestIds.incrementAndGet();
            GoogleRequestTask task = new GoogleRequestTask(next, ((BaseAdLoader) adRequest).format, adSize);
            GoogleCore.pendingRequests.put(next, task);

            Bundle extras = new Bundle();
            extras.putInt("cas_core_code", next);
            builder.addNetworkExtrasBundle(CASBridge.class, extras);
            callback.setTask(task);
        } else {
            // Other requests get a 15,000 ms HTTP timeout; Core requests keep the SDK default.
            builder.setHttpTimeoutMillis(15_000);
        }
        return builder.build();
    }

    /**
     * With a wrapper, applyRevenue copies revenue from the wrapper and fires onAdEvent. Without
     * one, onAdEvent fires at once only when precision is 1. Then, if a listener exists, a
     * MainThreadTask with code 7 is posted at GoogleCore's priority. It holds a WeakReference, so
     * the queued job does not keep the ad unit alive.
     */
    public static final void reportImpression(MediationAdBase adUnit,
                                              GoogleAdWrapper wrapper) {
        adUnit.getClass();
        if (wrapper != null) {
            applyRevenue(adUnit, null, wrapper);
        } else {
            /* Precise revenue is already known, so report it on impression */
            if (adUnit.getRevenuePrecision() == 1) {
                AdCallback listener = adUnit.getListener();
                if (listener != null) {
                    listener.onAdEvent(adUnit);
                }
            }

            if (adUnit.getListener() == null) return;
            MainThreadTask reportTask = new MainThreadTask(new WeakReference<>(adUnit), 7);
            CASExecutors.backgroundHandler.postJob(GoogleCore.maxMediationPriority, reportTask);
        }
    }

    /**
     * Fills in revenue fields and then always fires the listener's onAdEvent, even when the value
     * was rejected or missing. A wrapper takes precedence: precision, CPM and creative id are
     * copied from its ad, and adValue is ignored.
     */
    public static final void applyRevenue(AdRevenueTarget adUnit,
                                          AdValue adValue,
                                          GoogleAdWrapper wrapper) {
        adUnit.getClass();
        if (wrapper != null) {
            AdRevenueTarget sourceUnit = wrapper.ad;
            adUnit.setRevenuePrecision(sourceUnit.getRevenuePrecision());
            adUnit.setCostPerMille(sourceUnit.getCostPerMille());
            adUnit.setCreativeId(sourceUnit.getCreativeId());
        } else if (adValue != null) {
            // ESTIMATED maps to 3 and PRECISE to 1. Any other precision type leaves 0, which the
            // check below rejects.
            int accuracy = 0;
            switch (adValue.getPrecisionType()) {
                case AdValue.PrecisionType.ESTIMATED:
                    accuracy = 3;
                    break;

                case AdValue.PrecisionType.PRECISE:
                    accuracy = 1;
                    break;

                default:
                    break;
            }
            if (accuracy != 0 && Intrinsics.areEqual(adValue.getCurrencyCode(), "USD")) {
                adUnit.setRevenuePrecision(accuracy);
                // CPM is micros divided by 1000, so 2,500,000 micros gives 2500.0.
                adUnit.setCostPerMille(((double) adValue.getValueMicros()) / 1000);
                if (Logger2.isDebugMode()) {
                    AdCallback listener = adUnit.getListener();
                    if (listener != null) {
                        Logger2.log(2, listener,
                                "(D) Refresh revenue " + adValue.getValueMicros());
                    }
                }
            } else {
                // A rejected value is only logged, with its currency and mapped precision code,
                // and the revenue fields keep their old values.
                AdCallback listener = adUnit.getListener();
                if (listener != null) {
                    Logger2.log(5, listener,
                            "Invalid Ad value "
                                    + adValue.getCurrencyCode()
                                    + " precision code "
                                    + accuracy);
                }
            }
        } else {
            AdCallback listener = adUnit.getListener();
            if (listener != null) {
                Logger2.log(5, listener,
                        "Invalid internal logic: Ad value cannot be null");
            }
        }
        AdCallback listener = adUnit.getListener();
        if (listener != null) {
            listener.onAdEvent(adUnit);
        }
    }
}
