/*
 * Builds the three status lines the integration report shows for one network, all fixed at
 * construction: the adapter's version, the SDK's version and the adapter's initialization state.
 */
package com.velvovik.internal.integration;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.core.MediationAdapter;

/** The integration of one network: its adapter, its SDK and its settings. */
public final class AdapterIntegration {
    public final String name;
    public final IntegrationStatus adapterStatus;
    public final IntegrationStatus sdkStatus;
    public final IntegrationStatus configStatus;

    public AdapterIntegration(MediationNetwork network, MediationAdapter adapter, String unknown) {
        name = network.name;
        adapterStatus = new IntegrationStatus(1, "version " + adapter.getAdapterVersion(), "");
        IntegrationStatus sdk;
        // If getSDKVersion fails with a LinkageError, the SDK line becomes an error (level 6) and
        // the rest of the report is still built.
        try {
            sdk = new IntegrationStatus(1, "version " + adapter.getSDKVersion(), "");
        } catch (LinkageError e) {
            sdk = new IntegrationStatus(6, "not found", "Add the network's SDK to the app: " + e);
        }
        sdkStatus = sdk;
        AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
        // initState 2 counts as initialized. Otherwise a recorded init error gives a warning
        // (level 7) with its message and code. With neither, the line shows the caller's unknown
        // text at level 5.
        if (config.initState == 2) {
            configStatus = new IntegrationStatus(1, "initialized", "");
        } else if (config.initError != null) {
            configStatus = new IntegrationStatus(7, "not initialized", config.initError.getMessage() + " (" + config.initError.code + ")");
        } else {
            configStatus = new IntegrationStatus(5, unknown, "");
        }
    }
}
