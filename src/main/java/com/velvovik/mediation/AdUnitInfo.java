package com.velvovik.mediation;

/** A mediation unit as the app sees it. */
public interface AdUnitInfo {
    String getLabel();
}
