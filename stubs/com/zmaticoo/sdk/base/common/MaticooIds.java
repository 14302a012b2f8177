// Stand-in for the Maticoo SDK's ad ids: bidding flag, placement and bid payload.
package com.zmaticoo.sdk.base.common;

public class MaticooIds {
    public final boolean bidding;
    public final String placementId;
    public final String payload;

    public MaticooIds(boolean bidding, String placementId, String payload) {
        this.bidding = bidding;
        this.placementId = placementId;
        this.payload = payload;
    }
}
