package com.velvovik.internal.integration;

import android.content.Context;

import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NetworkAdapter;

import java.util.ArrayList;

/**
 * The mediation's integration as the log shows it: a summary and, for each network whose adapter
 * is in the app, its adapter, SDK and settings. unknown is the text of a state not yet known.
 */
public final class IntegrationReport {
    public final IntegrationStatus summary;
    public final ArrayList<AdapterIntegration> adapters = new ArrayList<>();

    public IntegrationReport(Context context, String unknown) {
        for (MediationNetwork network : MediationNetwork.networks) {
            if (network.networkId == 33) continue;
            NetworkAdapter adapter = network.getAdapter(true);
            if (adapter instanceof MediationAdapter) {
                adapters.add(new AdapterIntegration(network, (MediationAdapter) adapter, unknown));
            }
        }
        summary = adapters.isEmpty()
                ? new IntegrationStatus(6, "no adapter found", "Add the adapters of the app's networks to " + context.getPackageName())
                : new IntegrationStatus(1, adapters.size() + " found", "");
    }
}
