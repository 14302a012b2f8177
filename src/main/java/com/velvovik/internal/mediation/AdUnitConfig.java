/*
 * Describes one mediation ad unit: its network, a label, a raw settings string and a level. The
 * JSON constructor resolves the network from the "id" field. Fixed ids map straight to known
 * networks; other ids are looked up in, or added to, the shared MediationNetwork.registry list,
 * which is indexed by id and guarded by MediationNetwork.LOCK. onInit later parses settings into
 * extras, and getDisplayName joins the network name with the label.
 */
package com.velvovik.internal.mediation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.AdUnitInfo;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.util.ArrayList;

import org.json.JSONObject;


public final class AdUnitConfig extends ParameterStore implements AdUnitInfo {
    public final MediationNetwork network;
    public final String label;
    public final String settings;
    /**
     * Waterfall.run skips units whose level is below the request's priority.
     */
    public final int level;

    /**
     * Bit 2 of defaults blanks the label: defaults 2 or 3 give "", while 0 keeps it. Settings is
     * always "" and level 0.
     */
    public AdUnitConfig(MediationNetwork network, String label, int defaults) {
        this(network, (defaults & 2) != 0 ? "" : label, "", 0);
    }

    public AdUnitConfig(MediationNetwork network, String label, String settings, int lvl) {
        super(null);
        this.network = network;
        this.label = label;
        this.settings = settings;
        this.level = lvl;
    }

    public AdUnitConfig(JSONObject json) {
        // A missing label or settings becomes "", and a missing lvl becomes 0.
        this(resolveNetwork(json), json.optString("label"), json.optString("settings"), json.optInt("lvl", 0));
    }

    private static MediationNetwork resolveNetwork(JSONObject json) {
        Object lock = MediationNetwork.LOCK;
        // A missing id reads as 1. Ids 14, 44 and 53 map to NETWORK_14, and ids 29 and 77 map to
        // NETWORK_29, without touching the registry.
        int netId = json.optInt("id", 1);
        if (netId == 14) {
            return MediationNetwork.NETWORK_14;
        }
        if (netId == 29) {
            return MediationNetwork.NETWORK_29;
        }
        if (netId == 44 || netId == 53) {
            return MediationNetwork.NETWORK_14;
        }
        if (netId == 77) {
            return MediationNetwork.NETWORK_29;
        }
        if (netId == 67) {
            return i0.x(2);
        }
        if (netId == 68) {
            return i0.x(26);
        }
        // The registry is read and grown under one lock, so configs parsed at the same time see a
        // consistent list.
        synchronized (MediationNetwork.LOCK) {
            // getOrNull yields null for a negative id or one past the end, and either case creates
            // a network.
            MediationNetwork network = (MediationNetwork) CollectionsKt.getOrNull(MediationNetwork.registry, netId);
            if (network == null) {
                String name = null;
                Object opt = json.opt("net");
                if (opt != null) {
                    name = opt.toString();
                }
                if (Intrinsics.areEqual(name, "AdMob")) {
                    network = new MediationNetwork(30, netId, "DSPExchange", null, null);
                } else {
                    if (name != null) {
                        network = i0.y(name);
                        // A known network is returned without being registered by id
                        if (network != null) {
                            return network;
                        }
                    }
                    network = new MediationNetwork(32, netId, name == null ? "Custom" : name, null, null);
                }
                // Pads with nulls until index netId exists, then stores the network there. For
                // example, size 3 and id 5 add three nulls to reach size 6 and store at 5. A
                // negative id is never stored, so each parse of it creates a new object.
                if (netId >= 0) {
                    ArrayList arrayList;
                    while (true) {
                        arrayList = MediationNetwork.registry;
                        if (arrayList.size() > netId) {
                            break;
                        }
                        arrayList.add(null);
                    }
                    arrayList.set(netId, network);
                }
            }
            return network;
        }
    }

    @Override
    public final void onInit() {
        Logger2 logger = Logger2.instance;
        String displayName = getDisplayName();
        String settings = this.settings;
        String message = "Invalid json " + displayName + ": " + settings;
        // Only a failure other than an AssertionError reaches d.I with the "Invalid json" message,
        // and extras then keeps its previous value.
        try {
            this.extras = i0.s(settings);
        } catch (AssertionError e) {
            throw e;
        } catch (Throwable e2) {
            d.I(e2, r1.M(message, ' '), logger, 6);
        }
    }

    /**
     * Uses displayName, falling back to name. For example, name "Net" with label "a" gives
     * "Net_a", and with an empty label just "Net". label must not be null.
     */
    public final String getDisplayName() {
        String label = this.label;
        MediationNetwork network = this.network;
        if (label.length() == 0) {
            String displayName = network.displayName;
            return displayName == null ? network.name : displayName;
        }
        StringBuilder sb = new StringBuilder();
        String displayName = network.displayName;
        sb.append(displayName == null ? network.name : displayName);
        sb.append('_');
        sb.append(label);
        return sb.toString();
    }

    @Override
    public final String getSourceName() {
        return network.name;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String toString() {
        return getDisplayName();
    }
}
