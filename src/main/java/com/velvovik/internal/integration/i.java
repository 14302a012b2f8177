package com.velvovik.internal.integration;

import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.MediationAdBase;

/**
 * The integration check's ad, made for a loader's request and handed to it as loaded
 * (DispatchRunnable2 kind 15).
 */
public class i extends MediationAdBase {
    public i(AdRequestSource request) {
    }
}
