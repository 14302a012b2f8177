/*
 * Screen ad that can use a direct network unit when mediation has none. When the config has no
 * unit for this ad's format, findDirectLoader looks at the config's direct unit id. If that id
 * contains a slash and the DIRECT network adapter is present, it writes the id into the shared
 * request holder and returns a loader config for it. The show and load-failure hooks only delegate
 * to ScreenAd.
 */
package com.velvovik.internal.content.screen;

import kotlin.text.StringsKt;
import android.content.Context;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.MediationConfig;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.mediation.NetworkState;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

public final class DirectScreenAd extends ScreenAd {

    public DirectScreenAd(Context context, String id, int format) {
        super(context, id, format);
    }

    @Override
    public final AdUnitConfig findDirectLoader(MediationConfig config) {
        // getClass() throws NullPointerException on a null config before any lookup.
        config.getClass();
        BaseAdLoader holder = (ScreenAdContent) adRequest;
        int format = holder.format;
        // The direct path is tried only when the units slot for this format's ordinal is empty, so
        // an existing mediated unit makes this return null.
        if (config.units[AdapterUtils.getFormatOrdinal(format)] == null) {
            String str = config.directUnitId;
            // A null id or one without '/' is skipped without logging and the method returns null.
            if (str != null && StringsKt.contains(str, '/', false)) {
                MediationNetwork casNetwork = MediationNetwork.DIRECT;
                if (casNetwork.getState(true) != NetworkState.MISSING) {
                    AdUnitConfig loader = new AdUnitConfig(casNetwork, "Direct", 12);
                    // holder.unitId is overwritten as a side effect, so the request carries the
                    // direct id whenever this returns non-null.
                    holder.unitId = str;
                    return loader;
                } else {
                    // When the adapter is missing, a level 6 message is logged and execution falls
                    // through to return null.
                    Logger2.log(6, this,
                            "Ads configuration requires integration of " +
                                    casNetwork.name + " adapter version " +
                                    casNetwork.version + ". " +
                                    "Please contact your account manager for support.");
                }
            }
        }

        return null;
    }

    @Override
    public final void onAdShow(AdRevenueTarget ad) {
        ad.getClass();
        super.onAdShow(ad);
        ScreenAdContent content = (ScreenAdContent) this.adRequest;
    }

    @Override
    public final void onAdFailedToLoad(AdError2 error) {
        super.onAdFailedToLoad(error);
        ScreenAdContent getExtras = (ScreenAdContent) this.adRequest;
    }
}
