/*
 * Base for AppLovin MAX adapters that turns MAX listener callbacks into results for the pending
 * request or events for the attached AdCallback. A subclass's load stores the request in
 * pendingRequest. onAdLoaded builds loadedAd from it, onAdLoadFailed reports the error to it and
 * clears it, and destroy clears it. Clicks, hides and display failures reach the listener only
 * when one is attached. Revenue is reported through loadedAd before the listener is told.
 */
package com.velvovik.adapters.applovin;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.velvovik.adapters.applovin.core.AppLovinCommon;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadHandler;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.MediationAdBase;

import unnamed.AdError2;

public abstract class AppLovinAdAdapterBase extends MediationAdBase
        implements AdLoadHandler, MaxAdListener, MaxAdRevenueListener {
    /**
     * Set by a subclass's load. It is cleared on load failure, on destroy, or by a subclass once
     * it has handled the result. Null means no load is waiting.
     */
    public AdRequestSource pendingRequest;
    /**
     * Assigned only in onAdLoaded, so it is null if revenue arrives before any load has completed.
     */
    public AdRevenueTarget loadedAd;

    @Override
    public void destroy() {
        super.destroy();
        pendingRequest = null;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        maxAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // Only checks for null; display sends no listener event.
        maxAd.getClass();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        maxAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        maxAd.getClass();
        maxError.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShowError(AppLovinUtils.toAdError(maxError), this);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        maxAd.getClass();
        AdRequestSource mediationOperation1 = this.pendingRequest;
        // A load result with no pending request is logged and dropped, and no revenue target is
        // created.
        if (mediationOperation1 == null) {
            Log.e("CAS.AI_C", "Invalid load state. Ad loaded but request is lost");
            return;
        }
        // pendingRequest is not cleared here. Subclasses such as the banner adapter clear it after
        // their own checks.
        loadedAd = AppLovinCommon.createRevenueTarget(this, maxAd, mediationOperation1);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        adUnitId.getClass();
        maxError.getClass();
        AdRequestSource mediationOperation1 = this.pendingRequest;
        // When a request is waiting, the failure goes to it as a load error and the request is
        // cleared, so a later callback cannot report it again. When none is waiting, the failure
        // reaches the listener as a show error.
        if (mediationOperation1 != null) {
            AdError2 cASError = AppLovinUtils.toAdError(maxError);
            ((BaseAdLoader) mediationOperation1).reportError(cASError);
            maxError.getWaterfall();
            this.pendingRequest = null;
            return;
        }
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShowError(AppLovinUtils.toAdError(maxError), this);
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        maxAd.getClass();
        // Revenue is reported before the listener event, with loadedAd possibly null as described
        // on that field.
        AppLovinCommon.reportRevenue(this, maxAd, this.loadedAd, null);
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdEvent(this);
        }
    }

}
