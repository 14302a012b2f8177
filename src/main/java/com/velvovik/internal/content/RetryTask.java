/*
 * Handler task for an automatic load retry of an ad content object held weakly. It skips a
 * collected object or one with auto load off, and defers while Logger2.waitForActivity accepts it.
 * Otherwise it sets loadMode 1 and loads the last request's format again.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.threads.HandlerTask;

import java.lang.ref.WeakReference;

public final class RetryTask extends HandlerTask {
    public final WeakReference adRef;

    public RetryTask(WeakReference adRef) {
        this.adRef = adRef;
    }

    @Override
    public final void run() {
        handler = null;
        AbstractAdContent ad = (AbstractAdContent) adRef.get();
        if (!(ad == null || Logger2.waitForActivity(this) || !ad.autoLoadEnabled)) {
            Logger2.log(3, ad, "Automatic request retry #" + ad.retryCount);
            ad.loadMode = 1;
            ad.load(ad.adRequest.format);
        }
    }
}
