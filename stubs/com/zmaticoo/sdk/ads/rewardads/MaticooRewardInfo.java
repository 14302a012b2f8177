// Stand-in for the Maticoo SDK's reward info.
package com.zmaticoo.sdk.ads.rewardads;

public class MaticooRewardInfo {
    public final String placementId;

    public MaticooRewardInfo(String placementId) {
        this.placementId = placementId;
    }
}
