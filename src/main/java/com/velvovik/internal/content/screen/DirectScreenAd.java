package com.velvovik.internal.content.screen;

import android.content.Context;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.MainConfig;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.mediation.NetworkState;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;
import unnamed.StringUtils;

public final class DirectScreenAd extends ScreenAd {

    public DirectScreenAd(Context context, String id, int format) {
        super(context, id, format);
    }

    @Override
    public final AdUnitConfig findDirectLoader(MainConfig config) {
        config.getClass();
        BaseAdLoader holder = (ScreenAdContent) adRequest;
        int format = holder.format;
        // The direct unit is used only when the config has no unit for this format and
        // directUnitId contains a '/'.
        if (config.units[AdapterUtils.getFormatOrdinal(format)] == null) {
            String str = config.directUnitId;
            if (str != null && StringUtils.contains(str, '/')) {
                MediationNetwork casNetwork = MediationNetwork.DIRECT;
                // A missing direct adapter is logged and yields no loader.
                if (casNetwork.getState(true) != NetworkState.MISSING) {
                    AdUnitConfig loader = new AdUnitConfig(casNetwork, "Direct", 12);
                    // The request takes the direct unit id before the loader is returned.
                    holder.unitId = str;
                    return loader;
                } else {
                    Logger2.log(6, this,
                            "Ads configuration requires integration of " +
                                    casNetwork.adapterName + " adapter version " +
                                    casNetwork.adapterVersion + ". " +
                                    "Please contact your account manager for support.");
                }
            }
        }

        // Null means no direct loader applies to this request.
        return null;
    }

    @Override
    public final void onAdShow(AdRevenueTarget ad) {
        ad.getClass();
        super.onAdShow(ad);
        ScreenAdContent content = (ScreenAdContent) this.adRequest;
    }

    @Override
    public final void onLoadError(AdError2 error) {
        super.onLoadError(error);
        ScreenAdContent getExtras = (ScreenAdContent) this.adRequest;
    }
}
