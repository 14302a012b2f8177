package com.velvovik.mediation.api;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

/** What a loader reports its load to: the placement, or a unit of a waterfall. */
public interface LoaderCallback extends LogTagProvider {
    /** The network took the request; adapter is the ad object whose load runs. */
    void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 adapter);

    void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad);

    void handleLoadError(AdRequestSource loader, AdError2 error);
}
