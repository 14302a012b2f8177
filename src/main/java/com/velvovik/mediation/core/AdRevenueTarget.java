package com.velvovik.mediation.core;

import com.velvovik.mediation.api.AdCallback;

/**
 * A loaded ad of a network as the mediation holds it: where it came from, what it is worth, and
 * the callback it reports its events to.
 */
public interface AdRevenueTarget {
    String getSourceName();

    int getSourceId();

    void setSourceId(int sourceId);

    String getUnitId();

    void setUnitId(String unitId);

    String getCreativeId();

    void setCreativeId(String creativeId);

    double getCostPerMille();

    void setCostPerMille(double costPerMille);

    /** 0 undisclosed, 1 precise, 2 floor, 3 estimated. */
    int getRevenuePrecision();

    void setRevenuePrecision(int precision);

    ParameterSource getExtras();

    void setExtras(ParameterSource extras);

    AdCallback getListener();

    void setListener(AdCallback listener);

    boolean isExpired();

    void destroy();
}
