/*
 * Handler task that hands a loaded ad to its ad content object, if that object is still reachable
 * through a weak reference. It clears the content's loaded flag. A negative cost per mille counts
 * as a back fill ad and, with auto load on, schedules another load. Any other price resets the
 * retry count. Last, onAdShow is called, and failures other than AssertionError are logged.
 */
package com.velvovik.internal.content;

import android.util.Log;

import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.threads.HandlerTask;
import com.velvovik.mediation.core.AdRevenueTarget;

import java.lang.ref.WeakReference;

public final class AdLoadedTask extends HandlerTask {
    public final AdRevenueTarget adapterCallback;
    public final WeakReference adapterRefHolder;

    public AdLoadedTask(WeakReference adapterRefHolder, AdRevenueTarget adapterCallback) {
        this.adapterRefHolder = adapterRefHolder;
        this.adapterCallback = adapterCallback;
    }

    @Override
    public final void run() {
        handler = null;
        AbstractAdContent adapter = (AbstractAdContent) adapterRefHolder.get();
        // A content object that has already been collected leaves nothing to deliver to, and the
        // task does nothing.
        if (adapter != null) {
            adapter.loaded = false;
            AdRevenueTarget adapterCallback = this.adapterCallback;

            // A negative price marks a back fill ad
            if (adapterCallback.getCostPerMille() < 0.0) {
                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(adapter, 3)) {
                    Logger2.log(3, adapter, adapterCallback.getSourceName() + ": Apply back fill ad");
                }
                if (adapter.autoLoadEnabled) {
                    adapter.scheduleAutoLoad();
                }
            } else {
                // A real priced ad ends the retry sequence, so the next automatic retry starts
                // counting from zero.
                adapter.retryCount = 0;
            }

            try {
                adapter.onAdShow(adapterCallback);
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable e) {
                Logger2.log(6, adapter, "On Ad Loaded " + Log.getStackTraceString(e));
            }
        }
    }
}
