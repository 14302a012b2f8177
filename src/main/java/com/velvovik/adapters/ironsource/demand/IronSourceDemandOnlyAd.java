/*
 * Represents one full-screen ad loaded through ironSource's demand-only API. It is stored under
 * its unit id in IronSourceDemandOnlyListener.adsByUnitId, so the shared static listener can route
 * SDK callbacks to it. The constructor picks rewarded or interstitial mode from the request
 * format. showScreen uses the matching API when the SDK reports the unit ready, and otherwise
 * reports NOT_READY.
 */
package com.velvovik.adapters.ironsource.demand;

import android.app.Activity;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.IronSource;

import unnamed.AdError2;

public final class IronSourceDemandOnlyAd
        extends MediationAdBase
        implements AdShowListener2 {

    public final boolean isRewarded;
    public AdRequestSource loadCallback;

    public IronSourceDemandOnlyAd(AdRequestSource loadRequest) {
        super();
        loadRequest.getClass();
        // Format 6 goes through the rewarded video API, any other through the interstitial API
        this.isRewarded = ((BaseAdLoader) loadRequest).format == 6;
        this.loadCallback = loadRequest;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The two-argument remove drops the entry only if it still maps to this instance, so a
        // different ad registered under the same unit id stays in the map.
        IronSourceDemandOnlyListener.adsByUnitId.remove(getUnitId(), this);
    }

    @Override
    public final void showScreen(AdCallback request) {
        // The SDK is handed the current activity before showing. A null activity skips that
        // update, but the show attempt still goes ahead.
        Activity it = request.getContextService().getActivity();
        if (it != null) {
            ContextProvider.getInstance().updateActivity(it);
        }
        if (this.isRewarded) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(getUnitId())) {
                // Re-registering the shared listener before each show keeps show callbacks routed
                // through the adsByUnitId lookup.
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceDemandOnlyListener.INSTANCE);
                IronSource.showISDemandOnlyRewardedVideo(getUnitId());
                return;
            }
        } else if (IronSource.isISDemandOnlyInterstitialReady(getUnitId())) {
            IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandOnlyListener.INSTANCE);
            IronSource.showISDemandOnlyInterstitial(getUnitId());
            return;
        }
        request.onAdShowError(AdError2.NOT_READY, this);
    }
}
