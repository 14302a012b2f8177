/*
 * Banner loader for bidding units: it loads from markup it already holds, or asks an RTB adapter
 * for a bid when it has none, and treats session events as loaded ads.
 */
package com.velvovik.internal.bidding;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.RtbAdapter;

import org.json.JSONException;

import unnamed.AdError2;

public final class BiddingBannerAd extends BannerAdSettings implements AdRequest2, LoadCallback, InterstitialCallback, AdLoadRequest {

    @NonNull
    @Override
    public final SdkServices getServices() {
        return Logger2.services;
    }


    public BiddingBannerAd(int format, @NonNull String unitId) {
        super(format, unitId);
    }

    @Override
    public final AdLoadListener2 loadAdContent(@NonNull MediationAdapter request) throws JSONException {
        // A loader with markup goes through the base load; only one without markup fetches a bid.
        if (adMarkup != null) return super.loadAdContent(request);
        // Fetching needs an RtbAdapter with client RTB enabled; either failure is reported on this
        // loader and null is returned.
        if (!(request instanceof RtbAdapter)) {
            reportError(new AdError2("Fetch ad bid failed for not RTB adapter"));
            return null;
        }

        RtbAdapter rtbRequest = (RtbAdapter) request;
        if (rtbRequest.isClientRtbDisabled$com_velvovik_sdk_android_release()) {
            reportError(new AdError2("Client RTB disabled"));
            return null;
        }

        return rtbRequest.fetchAdBid(this);
    }

    /**
     * A session event counts as a completed load of the given listener with no extra data.
     */
    @Override
    public final void onSessionEvent(@NonNull AdShowListener2 appListener) {
        onAdLoaded(appListener, null);
    }

}
