/*
 * Keeps one IronSourceBridge per ad unit id from the moment a Core request is created until the
 * mediation reports which ad loaded. createAdapter puts a bridge into adapterMap for sources whose
 * name contains "Core". applyCoreAd later removes that bridge and either applies the bridge's core
 * ad to the mediation ad or tells the bridge it lost. The map is the only shared state, and each
 * bridge is taken out once, so createAdapter must run before applyCoreAd for the same unit id.
 * notifyListenerOnMain wraps a listener call in a DispatchTask and posts it to the executor's
 * background handler.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;

import com.velvovik.internal.content.BaseContentAd;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSize2;
import unnamed.DispatchTask;

public abstract class AdapterUtils {
    // Bridges keyed by ad unit id, waiting for the mediation result
    public static final ConcurrentHashMap adapterMap = new ConcurrentHashMap();

    // True when the network is unknown or is CAS itself
    public static boolean isCasAdNetwork(String network) {
        // A null name counts as a match. A non-null name matches only "cas.ai", ignoring case:
        // "CAS.AI" gives true, and any other name gives false.
        if (network != null) {
            String lower = network.toLowerCase(Locale.ROOT);
            lower.getClass();
            if (!lower.equals("cas.ai")) {
                return false;
            }
        }

        return true;
    }

    public static AdRevenueTarget applyCoreAd(MediationAdBase mediationAd, AdRequestSource requestSource,
        LevelPlayAdInfo ad) {
        BaseAdLoader baseAdLoader = (BaseAdLoader)requestSource;
        requestSource.getClass();
        // remove rather than get, so each bridge is used once. A second call for the same unit id
        // finds null and neither applies a core ad nor reports a loss.
        IronSourceBridge bridge = (IronSourceBridge)adapterMap.remove(baseAdLoader.unitId);
        AdRevenueTarget coreAd = null;
        String networkName = ad.getAdNetwork();
        networkName.getClass();
        if (isCasAdNetwork(networkName)) {
            if (bridge != null) {
                coreAd = bridge.coreAd;
            }
            // A CAS-reported win with no stored core ad is logged as an invalid state and then
            // handled like a loss further down.
            if (coreAd != null) {
                mediationAd.setInformation(coreAd);
                if (Logger2.isDebugMode()) {
                    if (d.v(baseAdLoader, 2)) {
                        Logger2.log(2, requestSource, mediationAd.getSourceName() + ": (D) Applied Core Ad");
                    }
                    String unitName = ad.getInstanceName();
                    unitName.getClass();
                    // The instance name is read as a floor price. A name that does not parse as a
                    // number skips the check.
                    Number number = kotlin.text.StringsKt.toDoubleOrNull(unitName);
                    if (number != null) {
                        double price = number.doubleValue();
                        // A tolerance of 0.005 absorbs rounding. With floor 1.50, a cost of 1.40
                        // is below 1.495 and logs an error, while 1.497 passes.
                        if (mediationAd.getCostPerMille() < price - 0.005) {
                            Logger2.log(6, requestSource,
                                "(D) Invalid Mediation logic. Ad loaded price " +
                                    mediationAd.getCostPerMille() +
                                    " bellow the floor " +
                                    price
                            );
                        }
                    }

                }
                return coreAd;
            } else {
                Logger2.log(6, requestSource, "Invalid state. Loaded Core ad without Core adapter");
            }
        }

        // Reached when another network won, or when a CAS win had no core ad.
        v.P(mediationAd, ad, networkName, ((BaseContentAd)requestSource).getSourceName());
        if (bridge != null) {
            // reportCoreLoss clears coreAd unless the bridge has coreApplied set. So the next line
            // returns the core ad only in that case, and null otherwise.
            bridge.reportCoreLoss(mediationAd.getCostPerMille(), mediationAd.getSourceId());
            return bridge.coreAd;
        }
        return null;
    }

    // Registers a bridge for Core ad sources
    public static void createAdapter(AdRequestSource requestSource) {
        boolean isCas = false;
        requestSource.getClass();
        String castedLoader = ((BaseContentAd)requestSource).getSourceName();
        // The third argument is false, so the match is case-sensitive. isCas ends up true, meaning
        // no bridge, for every name without "Core".
        if (kotlin.text.StringsKt.contains(castedLoader, "Core", false)) {
        } else {
            isCas = true;
        }
        if (!isCas) {
            if (Logger2.isDebugMode()) {
                Log.d("CAS.AI_C", "(D) Created adapter " + ((BaseAdLoader)requestSource).unitId);
            }
            // Only banner formats carry an AdSize2 into the bridge. Other formats pass null.
            AdSize2 adSize = com.velvovik.adapters.AdapterUtils.isBannerFormat(((BaseAdLoader)requestSource).format) ? ((BannerAdSettings)(BannerSource)((BaseAdLoader)requestSource)).adSize : null;
            IronSourceBridge bridge = new IronSourceBridge(((BaseAdLoader)requestSource).format, adSize, ((BaseAdLoader)requestSource).costPerMille);
            // An existing bridge for the same unit id is replaced, and the old one is dropped
            // without being notified.
            adapterMap.put(((BaseAdLoader)requestSource).unitId, bridge);
        }
    }

    public static void notifyListenerOnMain(AdData adUnitData, AdLoadContext adLoadContext, AdapterAdListener listener) {
        listener.getClass();
        Runnable runable = new DispatchTask(adUnitData, adLoadContext, listener);
        // The task is queued, not run inline, so the listener is called later on the handler's
        // thread.
        CASExecutors.backgroundHandler.post(runable);
        return;
    }
}
