package com.velvovik.internal.main;

import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;

import java.util.HashMap;

/** The Main adapter of each CAS id. */
public final class AdsRegistry {
    /** The unit of a load that runs through the Main adapter itself. */
    public static final AdUnitConfig MAIN_UNIT = new AdUnitConfig(MediationNetwork.DEFAULT, "Main", 0);
    /** The unit of a load that a network's own core SDK serves. */
    public static final AdUnitConfig coreUnit = new AdUnitConfig(MediationNetwork.DEFAULT, "Core", 0);
    /** Whether MREC units use the banner unit id, without the "mrec" suffix. */
    public static volatile boolean skipMrecSuffix;
    /** The CAS id of the last load that picked a core unit. */
    public static volatile String lastCasId;

    private static final HashMap<String, MainAdAdapter> adapters = new HashMap<>();

    private AdsRegistry() {
    }

    /** The Main adapter of casId, or null when none was created or its initialization failed. */
    public static MainAdAdapter find(String casId) {
        synchronized (adapters) {
            MainAdAdapter adapter = adapters.get(casId);
            return adapter != null && adapter.initError == null ? adapter : null;
        }
    }

    public static MainAdAdapter getOrCreate(String casId) {
        synchronized (adapters) {
            MainAdAdapter adapter = adapters.get(casId);
            if (adapter == null) {
                adapter = new MainAdAdapter(casId);
                adapters.put(casId, adapter);
            }
            return adapter;
        }
    }
}
