package com.velvovik.internal.mediation;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import java.lang.ref.WeakReference;

import unnamed.AdError2;

/**
 * One unit of a waterfall or bidding session: its settings, the loader of its network and the
 * ad it loaded. States: 1 idle, 10 loading, 11 done (loaded or failed), 15 penalized (skipped
 * until the penalty ends). The unit reports each result to its container, held weakly.
 */
public class WaterfallUnit implements LoaderCallback {
    /** Holds a WeakReference to the container. */
    public final MultiTaskHolder listener = new MultiTaskHolder(null, 2);
    public final AdUnitConfig config;
    public final BaseAdLoader loader;
    public AdRevenueTarget ad;
    public AdError2 error;
    public int state = 1;
    /** Until when a penalized unit is skipped (ms since the epoch). */
    public long penaltyUntil;
    /** The load in progress that the network handed back, held while it runs. */
    public AdLoadListener2 currentLoad;

    public WaterfallUnit(AdUnitConfig config, BaseAdLoader loader) {
        this.config = config;
        this.loader = loader;
        loader.adapter = config;
    }

    public final WaterfallContainer getContainer() {
        WeakReference reference = (WeakReference) listener.target;
        return reference != null ? (WaterfallContainer) reference.get() : null;
    }

    public final boolean isReady() {
        AdRevenueTarget current = ad;
        return current != null && state != 10 && !current.isExpired();
    }

    /** Whether the unit is penalized; a penalty that ended sets the unit idle again. */
    public final boolean shouldSkip() {
        if (state != 15) return false;
        if (System.currentTimeMillis() < penaltyUntil) return true;
        state = 1;
        error = null;
        return false;
    }

    public final void destroy() {
        AdRevenueTarget current = ad;
        ad = null;
        if (current != null) {
            try {
                current.destroy();
            } catch (Throwable e) {
                Logger2.log(6, this, "Destroy ad " + e);
            }
        }
        if (state != 10) state = 1;
    }

    /** Stores the failure; with penalty the unit is skipped for "penalty_sec" (60 s). */
    public final void setError(AdError2 error, boolean penalty) {
        this.error = error;
        this.ad = null;
        if (penalty) {
            state = 15;
            penaltyUntil = System.currentTimeMillis() + config.getParameterInt(60, "penalty_sec") * 1000L;
        } else {
            state = 11;
        }
    }

    /** Hands the loaded ad over; the unit is idle afterwards. */
    public final AdRevenueTarget takeAd() {
        AdRevenueTarget current = ad;
        ad = null;
        state = 1;
        return current;
    }

    public final int getSourceId() {
        return config.network.networkId;
    }

    public boolean isActive() {
        return ad != null && state != 10;
    }

    public final boolean isBusy() {
        return state == 10;
    }

    public void clearState() {
        ad = null;
        error = null;
        state = 1;
    }

    /** The load succeeded with ad. */
    public void applyBidPrice(AdRequestSource request, AdRevenueTarget content) {
        ad = content;
        error = null;
        state = 11;
        WaterfallContainer container = getContainer();
        if (container != null) container.onUnitResult(this, true);
    }

    public final void onError(AdError2 error, boolean penalty) {
        setError(error, penalty);
        WaterfallContainer container = getContainer();
        if (container != null) container.onUnitResult(this, false);
    }

    @Override
    public final void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 adapter) {
        currentLoad = adapter;
        Logger2.log(2, this, "Load started");
    }

    @Override
    public final void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad) {
        applyBidPrice(loader, ad);
    }

    @Override
    public final void handleLoadError(AdRequestSource loader, AdError2 error) {
        onError(error, false);
    }

    @Override
    public String getLogTag() {
        WaterfallContainer container = getContainer();
        String owner = container != null ? container.getLogTag() : "Unlinked";
        return owner + " > " + config.getDisplayName();
    }
}
