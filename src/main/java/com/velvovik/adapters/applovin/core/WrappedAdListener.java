package com.velvovik.adapters.applovin.core;

import com.velvovik.mediation.api.AdCallback;

import java.lang.ref.WeakReference;

/**
 * The listener of a mediation ad that MAX shows as a network's ad. When MAX's native ad is rendered
 * through the mediation's own view, the callback of that view is kept here, weakly.
 */
public abstract class WrappedAdListener implements AdCallback {
    public WeakReference<AdCallback> callbackReference;
}
