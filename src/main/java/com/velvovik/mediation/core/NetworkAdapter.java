package com.velvovik.mediation.core;

import com.velvovik.internal.mediation.MediationNetwork;

import unnamed.ConsentInfo;

/** What the registry asks of every network adapter it creates. */
public interface NetworkAdapter {
    boolean isInitialized();

    void onUserPrivacyChanged(ConsentInfo privacy);

    /** The registry made this adapter for network. */
    default void setNetwork(MediationNetwork network) {
    }
}
