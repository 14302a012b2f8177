// Stand-in for LevelPlay's impression data: the shown ad's network, instance and revenue.
package com.unity3d.mediation.impression;

import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayImpressionData {
    private final LevelPlayAdInfo info;

    public LevelPlayImpressionData(LevelPlayAdInfo info) {
        this.info = info;
    }

    public String getAdUnitId() {
        return info.getAdUnitId();
    }

    public String getAdNetwork() {
        return info.getAdNetwork();
    }

    public String getInstanceName() {
        return info.getInstanceName();
    }

    public Double getRevenue() {
        return info.getRevenue();
    }
}
