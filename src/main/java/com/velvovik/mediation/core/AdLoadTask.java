package com.velvovik.mediation.core;

import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.sdk.base.HandlerJob;

import unnamed.AdError2;

/** A job of the mediation with a timeout: it is active while its timeout is scheduled. */
public interface AdLoadTask extends HandlerJob, LogTagProvider {
    SdkServices getServices();

    void reportError(AdError2 error);
}
