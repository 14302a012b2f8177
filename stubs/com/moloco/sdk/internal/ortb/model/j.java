// Stand-in for the Moloco SDK's ORTB seat bid model (plain): its bids.
package com.moloco.sdk.internal.ortb.model;

import java.util.List;

public final class j {
    public final List<y> a;

    public j(List<y> bids) {
        this.a = bids;
    }
}
