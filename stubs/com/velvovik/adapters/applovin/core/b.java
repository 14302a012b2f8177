// Stand-in for the CAS-as-MAX-network adapter's ad context (missing with that adapter): the MAX
// listener it reports a failed ad view to.
package com.velvovik.adapters.applovin.core;

import com.velvovik.mediation.api.AdCallback;

public abstract class b implements AdCallback {
    public Object h;
}
