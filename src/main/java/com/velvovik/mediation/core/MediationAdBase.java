/*
 * Holds the state that a network ad shares: where it came from, its price and precision, its
 * extras and the callback its events go to. The accessors are plain field reads and writes with no
 * checks. Here an ad never reports itself expired, and destroy releases nothing.
 */
package com.velvovik.mediation.core;

import com.velvovik.mediation.api.AdCallback;

/** The state every network ad shares; a network ad extends this and adds its SDK's object. */
public abstract class MediationAdBase implements AdRevenueTarget {
    /**
     * Starts at 33 until setSourceId or setInformation replaces it.
     */
    private int sourceId = 33;
    /**
     * Starts empty rather than null, though setUnitId can still store null.
     */
    private String unitId = "";
    private String creativeId;
    private double costPerMille;
    /** Floor (2) until the network prices the ad; the loader then gives it its unit's CPM. */
    private int revenuePrecision = 2;
    private ParameterSource extras;
    private AdCallback listener;

    @Override
    public String getSourceName() {
        // The name is looked up from sourceId on each call, so it follows any later change of the
        // id.
        return com.moloco.sdk.internal.publisher.i0.x(sourceId).name;
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    @Override
    public double getCostPerMille() {
        return costPerMille;
    }

    @Override
    public void setCostPerMille(double costPerMille) {
        this.costPerMille = costPerMille;
    }

    @Override
    public int getRevenuePrecision() {
        return revenuePrecision;
    }

    @Override
    public void setRevenuePrecision(int precision) {
        this.revenuePrecision = precision;
    }

    @Override
    public ParameterSource getExtras() {
        return extras;
    }

    @Override
    public void setExtras(ParameterSource extras) {
        this.extras = extras;
    }

    @Override
    public AdCallback getListener() {
        return listener;
    }

    @Override
    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /** Copies where another ad came from and what it is worth. */
    public void setInformation(AdRevenueTarget other) {
        // Only the five origin and price fields are copied; extras and the listener stay this ad's
        // own, so its events still go to its own callback.
        sourceId = other.getSourceId();
        unitId = other.getUnitId();
        creativeId = other.getCreativeId();
        costPerMille = other.getCostPerMille();
        revenuePrecision = other.getRevenuePrecision();
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
