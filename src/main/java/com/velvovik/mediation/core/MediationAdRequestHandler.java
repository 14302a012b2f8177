package com.velvovik.mediation.core;

/** A loader that takes a request's settings first, then starts the load for it. */
public interface MediationAdRequestHandler {
    void prepareRequest(AdRequestSource request);

    void startLoading(AdRequestSource request);
}
