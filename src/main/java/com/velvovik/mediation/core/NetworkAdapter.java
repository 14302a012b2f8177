package com.velvovik.mediation.core;

import unnamed.ConsentInfo;

/** What the registry asks of every network adapter it creates. */
public interface NetworkAdapter {
    boolean isInitialized();

    void onUserPrivacyChanged(ConsentInfo privacy);
}
