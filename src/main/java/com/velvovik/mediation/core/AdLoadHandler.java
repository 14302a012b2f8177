package com.velvovik.mediation.core;

/** Runs one load for a request, such as a mediation waterfall. */
public interface AdLoadHandler {
    void load(AdRequestSource request);
}
