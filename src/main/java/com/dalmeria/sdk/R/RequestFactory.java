package com.dalmeria.sdk.R;

import com.dalmeria.sdk.Size;
import com.dalmeria.sdk.ad.AdBundle;
import com.dalmeria.sdk.ad.LoadSession;
import com.dalmeria.sdk.interstitial.AdRequestContext;
import com.dalmeria.sdk.rtb.AdRequestBuilder2;

/**
 * Starts the request message of an event from the ad it is about.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static AdRequestBuilder2 create(String appId, String adUnit, String slot) {
        AdRequestBuilder2 builder = new AdRequestBuilder2();
        builder.appId = appId == null ? "" : appId;
        builder.adUnit = adUnit == null ? "" : adUnit;
        builder.slot = slot == null ? "" : slot;
        return builder;
    }

    public static AdRequestBuilder2 create(AdRequestContext context) {
        AdRequestBuilder2 builder = create(context.key.getAppId(), context.key.getAdUnit(), context.key.getSlot());
        builder.adType = context.type.getNumber();
        return builder;
    }

    /** The request of a load step; the size of the ad's container is not part of it. */
    public static AdRequestBuilder2 create(LoadSession session, AdBundle bundle, Size containerSize) {
        AdRequestBuilder2 builder = create(session.key.getAppId(), session.key.getAdUnit(), session.key.getSlot());
        builder.adType = bundle.ad.getAdType().getNumber();
        return builder;
    }
}
