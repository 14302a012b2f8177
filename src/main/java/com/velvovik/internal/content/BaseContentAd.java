/*
 * Base for an ad load request that holds its chosen adapter unit, start time and the handler it
 * runs on, and merges its own parameters with the adapter's. Binding a handler marks the load
 * active. When the handler runs this job, run() treats it as a timeout. reportError() logs the
 * failure with the elapsed time and then cancels, which removes any pending callback and clears
 * the handler.
 */
package com.velvovik.internal.content;

import android.app.Activity;
import android.os.Handler;

import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.threads.CASHandler;
import com.velvovik.mediation.core.AdLoadTask;
import com.velvovik.sdk.base.HandlerJob;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.util.HashSet;
import java.util.Set;

import unnamed.AdError2;

public abstract class BaseContentAd extends ParameterStore implements HandlerJob, AdLoadTask {

    public AdUnitConfig adapter;

    public long startTime;
    public CASHandler handler;
    public String adTag;

    public BaseContentAd(String adTagID) {
        super(null);
        this.adTag = adTagID;
    }

    /**
     * Milliseconds since startTime, or 0 while startTime is zero or negative.
     */
    public final long getElapsedTime() {
        return startTime > 0 ? System.currentTimeMillis() - startTime : 0;
    }

    @Override
    public final String getSourceName() {
        AdUnitConfig adapter = this.adapter;
        if (adapter != null) {
            String label = adapter.label;
            if (label != null) {
                return label;
            }
        }
        return "";
    }

    @Override
    public SdkServices getServices() {
        return Logger2.services;
    }

    /**
     * With no current activity this reports error 13, which also cancels the load, and returns
     * null, so callers must check for null.
     */
    public final Activity getActivity() {
        Activity activity = Logger2.contextService.getActivity();
        if (activity != null) return activity;
        reportError(new AdError2(13, null));
        return null;
    }

    @Override
    public final boolean isActive() {
        return handler != null;
    }

    @Override
    public final void bind(CASHandler h) {
        handler = h;
    }

    /**
     * Adapter keys go into a new HashSet together with this store's own keys, so a key found in
     * both appears once; without an adapter only this store's key set is returned.
     */
    @Override
    public final Set getParameterKeys() {
        Set list = super.getParameterKeys();
        ParameterStore adapterStore = adapter;
        if (adapterStore != null) {
            Set adapterList = adapterStore.getParameterKeys();
            HashSet set = new HashSet(list);
            set.addAll(adapterList);
            return set;
        }
        return list;
    }

    @Override
    public final void run() {
        // Cleared before reporting, so the cancel() inside reportError finds no handler and does
        // not try to remove this job.
        handler = null;
        reportError(AdError2.TIMEOUT);
    }

    @Override
    public final void cancel() {
        Handler current = handler;
        if (current != null) current.removeCallbacks(this);
        handler = null;
    }

    @Override
    public void reportError(AdError2 error) {
        int code = error.code;
        // Codes 10 and 8 and any ContentError log at level 5; every other error logs at level 2.
        int level = code == 10
                || code == 8
                || error instanceof ContentError
                ? 5 : 2;
        if (d.v(this, level)) {
            Logger2.log(level, this, "Failed: " + error + " [" + getElapsedTime() + " ms]");
        }
        cancel();
    }
}
