/*
 * Runnable that delivers one callback for one ad to an ad content object, with the callback chosen
 * by mode: 0 calls onAdReady, 1 calls onAdExpired, and any other value calls destroyAd. Exceptions
 * from the first two are logged with their stack trace so the running thread carries on, but
 * AssertionError is rethrown.
 */
package com.velvovik.internal.content;

import android.util.Log;

import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;

public final class AdCallbackTask implements Runnable {
    public final AbstractAdContent target;
    public final AdRevenueTarget ad;

    public final int mode;

    public AdCallbackTask(AbstractAdContent target, AdRevenueTarget ad, int mode) {
        this.mode = mode;
        this.target = target;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AbstractAdContent target = this.target;
                AdRevenueTarget ad = this.ad;
                try {
                    target.onAdReady(ad);
                } catch (AssertionError e) {
                    // Rethrown ahead of the Throwable catch so assertion failures reach the caller
                    // instead of only the log.
                    throw e;
                } catch (Throwable e) {
                    Logger2.log(6, target, "On Ad Clicked " + Log.getStackTraceString(e));
                }
                break;

            case 1:
                target = this.target;
                ad = this.ad;
                try {
                    target.onAdExpired(ad);
                } catch (AssertionError e) {
                    throw e;
                } catch (Throwable e) {
                    Logger2.log(6, target, "On Ad Expired " + Log.getStackTraceString(e));
                }
                break;

            default:
                target = this.target;
                // Unlike the other modes, this call has no try block, so anything it throws
                // propagates to whatever runs the task.
                target.destroyAd(this.ad);
                break;
        }
    }
}
