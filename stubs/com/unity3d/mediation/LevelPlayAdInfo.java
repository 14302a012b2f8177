// Stand-in for LevelPlay's ad info: the ad unit, the network and instance that served the ad, and its revenue.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adUnitId;
    private final String adNetwork;
    private final String instanceName;
    private final double revenue;

    public LevelPlayAdInfo(String adUnitId, String adNetwork, String instanceName, double revenue) {
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceName() {
        return instanceName;
    }

    /** The impression's revenue in dollars (not per mille). */
    public Double getRevenue() {
        return revenue;
    }
}
