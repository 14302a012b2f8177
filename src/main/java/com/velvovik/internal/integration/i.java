// Stand-in for the integration check's test ad (not yet in the build): an ad made for a request.
package com.velvovik.internal.integration;

import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.MediationAdBase;

public class i extends MediationAdBase {
    public final AdRequestSource request;

    public i(AdRequestSource request) {
        this.request = request;
    }
}
