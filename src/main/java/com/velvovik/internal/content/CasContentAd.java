/*
 * Tracks a loaded ad's revenue and source details for the main ad manager of its CAS id, and
 * updates them when the ad is shown or its bid changes. The constructor copies identifiers from
 * the AdRevenueTarget, computes revenue, registers the ad in the shared registry and posts a
 * load-latency tracking event. onShown() and handleBidChange() each run at most once per instance,
 * guarded by bits in loadFlags, and both refresh the same fields through updateRevenue() and
 * applyExtras(). handleBidChange() can also patch predefined prices, decide to keep the old CPM,
 * notify the manager and post an error event.
 */
package com.velvovik.internal.content;

import kotlin.text.StringsKt;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MediationManager;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.AdErrorEvent;
import com.velvovik.internal.services.TrackingEvent;
import com.velvovik.internal.services.AdRegistry;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.services.RegistryEntry;
import com.velvovik.internal.services.RevenueSettings;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.ParameterSource;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class CasContentAd implements AdInfo2 {

    /**
     * Manager of the MainAdAdapter registered under this CAS id; supplies revenue settings, the
     * unit config and settings parameters.
     */
    public final MediationManager mainAdapter;

    public final int format;
    public final String casId, placement;

    public MediationNetwork sourceInfo;
    public String label, sourceName;
    public int revenuePrecision;
    /**
     * Bit 1 records that onShown ran and bit 2 that handleBidChange ran; see checkAndSetFlag.
     */
    public int loadFlags;

    /**
     * Uppercased leading letters of the source name, appended to the network name when set.
     */
    public String networkPrefix;
    public String unitId, creativeId;

    public double costPerMille, revenue;

    /**
     * Throws IllegalStateException when no main adapter is registered for the loader's ad tag, so
     * that adapter must be created before any content ad is built.
     */
    public CasContentAd(AdRevenueTarget core, BaseAdLoader source, int parseFlag) {
        String casId = source.adTag;

        MainAdAdapter mainAdapter = AdsRegistry.find(casId);
        if (mainAdapter == null) {
            throw new IllegalStateException("Required Main ad adapter for CAS Id `" + casId + "` is not created yet");
        }
        this.mainAdapter = mainAdapter.manager;
        this.format = source.format;
        this.casId = source.adTag;
        this.placement = source.getPlacement();

        // Defaults that applyExtras below overwrites whenever the ad carries SettingsParams
        // extras.
        this.sourceInfo = MediationNetwork.DEFAULT;
        this.label = "cas";
        this.revenuePrecision = core.getRevenuePrecision();
        this.unitId = core.getUnitId();
        this.creativeId = core.getCreativeId();

        // mainAdapter must already be assigned here, because updateRevenue reads its revenue
        // settings.
        updateRevenue(core);
        applyExtras(core);

        // Keep the loaded ad registered for 3 hours
        AdRegistry registry = Logger2.adRegistry;
        RegistryEntry entry = new RegistryEntry(core, System.currentTimeMillis() + 10800000);
        synchronized (registry.lock) {
            ((ArrayList) registry.entries).add(entry);
        }

        // createEvent may return null, in which case no latency event is sent.
        TrackingEvent metrics = this.mainAdapter.eventFactory.createEvent(2);
        if (metrics != null) {
            metrics.attach(this, null);

            long loadTime = source.getElapsedTime();
            JsonBuilder analytics = metrics.data;
            analytics.key("latency");
            analytics.intValue(loadTime);
            // parseFlag picks the load_mode letter: 0 gives M, 1 gives A, 2 gives R and 3 gives I;
            // any other non-zero value writes no load_mode key.
            if (parseFlag != 0) {
                switch (parseFlag) {
                    case 3:
                        analytics.key("load_mode");
                        analytics.stringValue("I");
                        break;
                    case 1:
                        analytics.key("load_mode");
                        analytics.stringValue("A");
                        break;

                    case 2:
                        analytics.key("load_mode");
                        analytics.stringValue("R");
                        break;
                }
            } else {
                analytics.key("load_mode");
                analytics.stringValue("M");
            }

            // Posted to a background executor only after every field of the event has been
            // written.
            CASExecutors.runOnBackground(metrics);
        }
    }

    @Override
    public String getLogTag() {
        return AdapterUtils.getFormatName(format);
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public int getRevenuePrecision() {
        return revenuePrecision;
    }

    @Override
    public double getCostPerMille() {
        return costPerMille;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getNetworkId() {
        return sourceInfo.networkId;
    }

    /**
     * The prefix is appended after the network name, e.g. name X with prefix AB gives XAB.
     */
    @Override
    public String getNetworkName() {
        if (networkPrefix != null) {
            return sourceInfo.name.concat(networkPrefix);
        }
        return sourceInfo.name;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    /**
     * A negative CPM is clamped to 0 for both costPerMille and revenue. Otherwise costPerMille
     * keeps the raw CPM, while revenue is the CPM times the settings multiplier when flag bit
     * 0x200 is set (else times 1), rounded to three decimals; e.g. CPM 1.23456 with multiplier 0.8
     * gives 0.987648, stored as 0.988.
     */
    public final void updateRevenue(AdRevenueTarget ad) {
        double cpm = ad.getCostPerMille();
        costPerMille = cpm;
        if (cpm < 0) {
            costPerMille = 0;
            cpm = 0;
        } else {
            RevenueSettings settings = mainAdapter.revenueSettings;
            float rate = (settings.flags & 0x200) == 512
                    ? settings.multiplier : 1F;
            cpm = ad.getCostPerMille() * rate;
            cpm = Math.rint(cpm * 1000) / 1000.0;
        }
        revenue = cpm;
    }

    /**
     * With SettingsParams extras, the source name, label and network come from those params;
     * otherwise the label resets to cas, the source name to null and the network is looked up by
     * source id. networkPrefix is cleared first, so a prefix from an earlier refresh never
     * remains.
     */
    public final void applyExtras(AdRevenueTarget ad) {
        networkPrefix = null;
        ParameterSource extras = ad.getExtras();
        SettingsParams data = extras instanceof SettingsParams ? (SettingsParams) extras : null;
        if (data != null) {
            sourceName = data.key;
            label = data.value;
            // For source id 30 and a source name with no lowercase x (the check is
            // case-sensitive), the letters before the first non-letter become the uppercase
            // prefix; e.g. ab12 gives AB. A name that starts with a non-letter, or has only
            // letters, leaves the prefix null.
            if (ad.getSourceId() == 30
                    && !StringsKt.contains(sourceName, 'x', false)) {
                int length = sourceName.length();
                for (int i = 0; i < length; i++) {
                    char currentChar = sourceName.charAt(i);
                    if (!Character.isLetter(currentChar)) {
                        String networkPrefix = i == 0 ? null
                                : sourceName.substring(0, i).toUpperCase(Locale.ROOT);

                        this.networkPrefix = networkPrefix;
                        break;
                    }
                }
            }
            sourceInfo = data.settings;
        } else {
            label = "cas";
            sourceName = null;
            sourceInfo = i0.x(ad.getSourceId());
        }
    }

    /**
     * Returns true if every bit of flag was already set; otherwise sets them and returns false, so
     * only the first call for a flag goes ahead.
     */
    public final boolean checkAndSetFlag(int flag) {
        if ((loadFlags & flag) == flag) {
            return true;
        }
        loadFlags |= flag;
        return false;
    }

    /**
     * Only the first call does anything; later calls return false. If handleBidChange already ran
     * (bit 2), the fields it set are kept and not overwritten by the shown ad.
     */
    public final boolean onShown(AdRevenueTarget ad, AbstractAdContent context) {
        if (checkAndSetFlag(1)) return false;

        boolean isIncreased = (loadFlags & 2) == 2;
        if (!isIncreased) {
            unitId = ad.getUnitId();
            creativeId = ad.getCreativeId();
            revenuePrecision = ad.getRevenuePrecision();

            updateRevenue(ad);
            applyExtras(ad);
        }

        String message = "Shown creative " + ad.getCreativeId() + " ";
        if (d.v(context, 3)) {
            Logger2.log(3, context, ad.getSourceName() + ": " + message);
        }

        // When the network parameter irld_on_show is 1, the bid update is applied on show; the
        // flag-2 guard makes it return early if it already ran.
        if (sourceInfo.getParameters()
                .getParameterInt(0, "irld_on_show") == 1) {
            handleBidChange(ad, context);
        }
        return true;
    }

    /**
     * Runs at most once per instance and returns false on any later call.
     */
    public final boolean handleBidChange(AdRevenueTarget ad, AbstractAdContent context) {
        if (checkAndSetFlag(2)) return false;

        ParameterSource extras = ad.getExtras();
        int bidError = 0;
        if (extras != null) {
            // The billing notice is a Runnable that is removed from the extras before it runs on
            // the IO executor, so a later read cannot find and post it again.
            Object notice = extras.getParameter("cas_bid_bill");
            if (notice != null) {
                ((ParameterStore) extras).setParameter(null, "cas_bid_bill");
                if (d.v(context, 2)) {
                    Logger2.log(2, context, ad.getSourceName() + ": Post billing notice");
                }
                CASExecutors.executeIO((Runnable) notice);
            }

            // When cas_bid_unknown is 1, the new CPM is written into this format's predefined
            // prices for each unit of the same source whose label ends with Bid; a missing or
            // too-short price row is only logged.
            if (Intrinsics.areEqual(extras.getParameter("cas_bid_unknown"),
                    1)) {
                float cpm = (float) ad.getCostPerMille();
                int sourceId = ad.getSourceId();
                int length = mainAdapter.config.units.length;
                for (int index = 0; index < length; index++) {
                    AdUnitConfig unit = mainAdapter.config.units[index];
                    if (unit.network.sourceId == sourceId
                            && StringsKt.endsWith(unit.label, "Bid", false)) {
                        float[] formatCpm = mainAdapter.config.predefinedPrices[AdapterUtils.getFormatOrdinal(format)];
                        if (formatCpm != null && index < formatCpm.length) {
                            formatCpm[index] = cpm;
                        } else {
                            String formatName;
                            switch (format) {
                                case 1:
                                    formatName = "APP_OPEN";
                                    break;
                                case 2:
                                    formatName = "BANNER";
                                    break;
                                case 3:
                                    formatName = "INLINE_BANNER";
                                    break;
                                case 4:
                                    formatName = "MEDIUM_RECTANGLE";
                                    break;
                                case 5:
                                    formatName = "INTERSTITIAL";
                                    break;
                                case 6:
                                    formatName = "REWARDED";
                                    break;
                                case 7:
                                    formatName = "NATIVE";
                                    break;
                                default:
                                    formatName = "null";
                                    break;
                            }
                            Logger2.log(6, Logger2.INSTANCE,
                                    "Invalid CPM update for " + formatName + " with index " + index);
                        }
                    }
                }
            }
        }

        // CPM from before this update, used when the old value is kept, for the 20% drop check and
        // for the manager notification.
        double oldCostPerMille = costPerMille;
        MediationNetwork network = sourceInfo;

        // Keep the previous CPM for networks whose fresh revenue must be ignored
        boolean discardCPM = false;
        JSONArray ignoreFresh = null;
        Object ignoreFreshNetworks = mainAdapter.settings.getParameter("ignore_fresh_irld_sc");
        if (ignoreFreshNetworks instanceof JSONArray
                && ((JSONArray) ignoreFreshNetworks).length() > 0) {
            ignoreFresh = (JSONArray) ignoreFreshNetworks;
        }
        // Without a non-empty ignore_fresh_irld_sc array, the old CPM is kept for source id 30
        // unless the network id is 61; with the array, only the listed network ids keep it, and
        // entries that are not ints read as -2.
        if (ignoreFresh == null) {
            discardCPM = network.sourceId == 30
                    && network.networkId != 61;
        } else {
            int count = ignoreFresh.length();
            for (int index = 0; index < count; index++) {
                if (network.networkId == ignoreFresh.optInt(index, -2)) {
                    discardCPM = true;
                    break;
                }
            }
        }
        if (discardCPM) {
            // Resets the ad to the previous CPM and precision, so its revenue stays the same; this
            // object's fields are left unchanged.
            ad.setCostPerMille(oldCostPerMille);
            ad.setRevenuePrecision(revenuePrecision);
        } else {
            double cpm = ad.getCostPerMille();
            if (cpm > 0) {
                // A drop of more than 20% sets error 32; e.g. old 1.0 and new 0.75 is a drop of
                // 0.25, which exceeds 0.2. A non-positive CPM with precision 0 sets error 64.
                if (oldCostPerMille - cpm > oldCostPerMille * 0.2) {
                    if (d.v(context, 3)) {
                        Logger2.log(3, context, ad.getSourceName()
                                + ": Revenue fell more than 20%");
                    }
                    bidError = 32;
                }
            } else if (ad.getRevenuePrecision() == 0) {
                if (d.v(context, 5)) {
                    Logger2.log(5, context, ad.getSourceName()
                            + ": Revenue undisclosed");
                }
                bidError = 64;
            }
            unitId = ad.getUnitId();
            creativeId = ad.getCreativeId();
            revenuePrecision = ad.getRevenuePrecision();

            updateRevenue(ad);
            applyExtras(ad);
        }

        // Called in both branches, so the manager always gets the previous CPM to compare with the
        // current one.
        mainAdapter.onCostUpdated(this, oldCostPerMille);

        if (bidError != 0) {
            int sourceId = sourceInfo.networkId;
            String name = sourceName;
            String adTag = casId;
            int format = this.format;
            // The event carries the network id and source name as they stand after the refresh
            // above.
            CASExecutors.runOnBackground(new AdErrorEvent(bidError, adTag, null, format, sourceId, name, 68));
        }

        // The registry entry is refreshed last, after the CPM has been either kept or replaced.
        Logger2.adRegistry.update(ad);
        return true;
    }
}
