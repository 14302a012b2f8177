// Stand-in for the ironSource ads API's ad info: an ad id made from the instance and its bid markup.
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdInfo {
    private final String adId;

    public AdInfo(String instanceId, String adm) {
        this.adId = instanceId + ":" + Integer.toHexString(adm.hashCode());
    }

    public String getAdId() {
        return adId;
    }

    /** Why a load of instanceId with adm fails, or null: the SDK must be started and both be given. */
    public static IronSourceError check(String instanceId, String adm) {
        if (!IronSource.isInitialized()) {
            return new IronSourceError(IronSourceError.ERROR_NOT_INITIALIZED, "Init has not been called");
        }
        if (instanceId == null || instanceId.isEmpty() || adm == null || adm.isEmpty()) {
            return new IronSourceError(IronSourceError.ERROR_INVALID_INSTANCE, "Missing instance id or ad markup");
        }
        return null;
    }
}
