// Stand-in for the Moloco SDK's ORTB bid response model (plain): its seat bids.
package com.moloco.sdk.internal.ortb.model;

import java.util.List;

public final class c0 {
    public final List<j> a;

    public c0(List<j> seatBids) {
        this.a = seatBids;
    }
}
