package com.velvovik.mediation.core;

import unnamed.AdError2;

/** What an adapter reports its initialization to. */
public interface InitContext {
    void onInitSuccess();

    void reportError(AdError2 error);

    String getAppId();
}
