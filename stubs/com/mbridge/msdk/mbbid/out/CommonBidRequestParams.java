// Stand-in for the Mintegral SDK: what a client bid is asked for.
package com.mbridge.msdk.mbbid.out;

public class CommonBidRequestParams {
    public final String placementId;
    public final String unitId;

    public CommonBidRequestParams(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
