package com.velvovik.internal.main;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.bidding.BiddingAdContent;
import com.velvovik.internal.bidding.BiddingBannerAd;
import com.velvovik.internal.bidding.BiddingSession;
import com.velvovik.internal.bidding.BiddingUnit;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.SettingsParams;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.Waterfall;
import com.velvovik.internal.mediation.WaterfallUnit;
import com.velvovik.internal.services.EventFactory;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.services.RevenueSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The mediation of one CAS id once its settings are read: its units, the requests that load them,
 * its events and revenue rules.
 * Settings JSON: the MediationConfig members plus "interstitial_interval" and "refresh_interval"
 * (seconds, -1 leaves the app's value), "events" (bits of the event kinds sent), "revenue_flags",
 * "revenue_multiplier" and "params" (parameters of the whole mediation).
 */
public final class MediationManager {
    public final Object lock = new Object();
    public final String casId;
    public final MediationConfig config;
    /** The units tried first for each format ordinal, built on first use. */
    public final ArrayList[] formatUnits = new ArrayList[MediationConfig.FORMAT_COUNT];
    public final SettingsParams settings;
    public final EventFactory eventFactory;
    public final RevenueSettings revenueSettings = new RevenueSettings();
    public final int interstitialInterval;
    public final int refreshInterval;

    public MediationManager(String casId, JSONObject json) throws JSONException {
        this.casId = casId;
        config = new MediationConfig(json);
        settings = new SettingsParams(null, "Main", "cas", MediationNetwork.DEFAULT);
        JSONObject params = json.optJSONObject("params");
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                settings.setParameter(params.get(key), key);
            }
        }
        eventFactory = new EventFactory(casId);
        eventFactory.enabledKinds = json.optInt("events", -1);
        revenueSettings.flags = json.optInt("revenue_flags", 0);
        revenueSettings.multiplier = (float) json.optDouble("revenue_multiplier", 1.0);
        interstitialInterval = json.optInt("interstitial_interval", -1);
        refreshInterval = json.optInt("refresh_interval", -1);
    }

    /** Drops unit from the units tried first for format, so the next one is taken. */
    public void skipUnit(int format, AdUnitConfig unit) {
        synchronized (lock) {
            ArrayList units = formatUnits[AdapterUtils.getFormatOrdinal(format)];
            if (units != null) units.remove(unit);
        }
    }

    /** An ad's revenue changed after it was reported. */
    public void onCostUpdated(CasContentAd content, double oldCostPerMille) {
        if (oldCostPerMille != content.costPerMille) {
            Logger2.log(3, Logger2.instance, content.sourceName + ": revenue of " + casId + " changed from "
                    + oldCostPerMille + " to " + content.costPerMille);
        }
    }

    /**
     * A request over the units with a weight for the format, but the Core ones: units labelled "Bid" bid, the others
     * form the waterfall in order of weight, highest first. Units whose level is below the
     * request's priority wait for a later pass.
     */
    public MediationRequest createRequest(BaseAdLoader request) {
        int ordinal = AdapterUtils.getFormatOrdinal(request.format);
        float[] weights = config.weights[ordinal];
        ArrayList<BiddingUnit> bidders = new ArrayList<>();
        ArrayList<WaterfallUnit> units = new ArrayList<>();
        ArrayList<Float> unitWeights = new ArrayList<>();
        for (int index = 0; weights != null && index < weights.length && index < config.units.length; index++) {
            if (weights[index] <= 0f) continue;
            AdUnitConfig unit = config.units[index];
            // A Core unit loads in the app's place, before the Main adapter (AbstractAdContent.selectLoader), not in its request.
            if (unit.label.contains("Core")) continue;
            if (unit.label.contains("Bid")) {
                bidders.add(new BiddingAdContent(unit, new BiddingBannerAd(request.format, casId)));
            } else {
                int at = 0;
                while (at < unitWeights.size() && unitWeights.get(at) >= weights[index]) at++;
                WaterfallUnit waterfallUnit = new WaterfallUnit(unit, createLoader(request));
                // The weight is the unit's expected CPM, its price in the auction.
                waterfallUnit.loader.costPerMille = weights[index];
                units.add(at, waterfallUnit);
                unitWeights.add(at, weights[index]);
            }
        }
        BiddingSession bidding = new BiddingSession(bidders.toArray(new BiddingUnit[0]), request.priority);
        Waterfall waterfall = new Waterfall(units.toArray(new WaterfallUnit[0]), true);
        return new MediationRequest(request.format, bidding, waterfall, request.priority, true);
    }

    private BaseAdLoader createLoader(BaseAdLoader request) {
        if (request instanceof BannerAdSettings) {
            return new BannerAdSettings(request.format, casId);
        }
        return new ScreenAdContent(request.format, casId);
    }
}
