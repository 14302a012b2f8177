/*
 * Adapter that stands in for a network whose own adapter class is not in the app. Loading this
 * class publishes its single instance to MediationNetwork.blankAdapter; it reports itself as never
 * initialized and answers every init with an error.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.MediationAdapter;

import unnamed.AdError2;

/** Stands for the adapter of a network that is not in the app. */
public final class BlankAdapter extends MediationAdapter {
    public static final BlankAdapter INSTANCE = new BlankAdapter();

    static {
        MediationNetwork.blankAdapter = INSTANCE;
    }

    private BlankAdapter() {
    }

    @Override
    public String getAdapterVersion() {
        return "";
    }

    @Override
    public String getSDKVersion() {
        return "";
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public void initAds(InitContext request) {
        request.reportError(new AdError2(7, "Adapter not integrated"));
    }
}
