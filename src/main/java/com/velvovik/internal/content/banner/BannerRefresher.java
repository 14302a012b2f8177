/*
 * Counts the seconds a banner has been more than half on screen and asks its owner to reload once
 * that count reaches the refresh delay. scheduleRefresh posts this job to the main handler with a
 * 1000 ms delay. Each run counts one second, and cancel stops the job and removes its callbacks.
 * The running flag lets only one job be pending, and the owner is held weakly, so the refresher
 * does not keep the banner view alive.
 */
package com.velvovik.internal.content.banner;

import android.graphics.Rect;
import android.view.View;

import com.velvovik.internal.mediation.MultiTaskHolder;
import com.velvovik.internal.services.Logger2;
import com.velvovik.internal.threads.CASHandler;
import com.velvovik.sdk.base.CASExecutors;
import com.velvovik.sdk.base.HandlerJob;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdConfig;

/**
 * Represents a class for managing the refreshing of banner advertisements.
 *
 * @property ownerRef The reference to the MultiTaskHolder associated with this BannerRefresher.
 * @property running An atomic boolean indicating if the refresh is running.
 * @property refreshCounter The number of seconds the banner has been visible since the refresh was resumed.
 * @property handler The CASHandler instance used for scheduling refreshes.
 */
public final class BannerRefresher implements HandlerJob {

    /**
     * The holder's target is the WeakReference to the owning banner view.
     */
    public final MultiTaskHolder ownerRef;
    public final AtomicBoolean running;

    /**
     * Also reset to zero by the owner when a new ad is shown or a failed load leaves the old ad on
     * screen.
     */
    public volatile int refreshCounter;
    public CASHandler handler;

    public BannerRefresher(BannerAdView2 owner) {
        WeakReference<BannerAdView2> ref = new WeakReference<>(owner);
        this.ownerRef = new MultiTaskHolder(ref, 2);
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final void bind(CASHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isActive() {
        return this.running.get();
    }

    public final void scheduleRefresh(BannerAdView2 owner) {
        if (owner.adInstance != null
                && !owner.loaded
                && !owner.loading) {
            // A negative owner delay falls back to the global refresh interval.
            int delay = owner.refreshDelay;
            if (delay < 0) {
                delay = AdConfig.settings.refreshInterval;
            }
            // For example, with delay 30 and counter 12, counting resumes from 12 sec. A delay of
            // 0 never starts, and a counter already past the delay does not resume. getAndSet lets
            // only the first caller post the job.
            if (delay >= 1 && delay >= this.refreshCounter && !this.running.getAndSet(true)) {
                Logger2.log(2, owner, "Refresh ad resumed from " + this.refreshCounter + " sec");
                CASExecutors.mainHandler.postJob(1000, this);
            }
        }
    }

    @Override
    public void run() {
        if (this.running.get()) {
            Reference<?> ref = (WeakReference<?>) this.ownerRef.target;
            BannerAdView2 owner = (BannerAdView2) (ref != null ? ref.get() : null);
            View bannerView = owner != null ? owner.adContainer : null;

            // A collected owner, a missing container or a load in progress clears the running flag
            // and ends the job.
            if (owner != null && bannerView != null && !owner.loading) {
                // An invisible banner adds no second but keeps the job running.
                if (bannerView.getVisibility() == View.VISIBLE) {
                    Rect visibleRect = new Rect();
                    // Count only seconds when more than half of the banner is on screen
                    if (bannerView.getLocalVisibleRect(visibleRect)
                            && visibleRect.width() > bannerView.getWidth() / 2
                            && visibleRect.height() > bannerView.getHeight() / 2) {
                        // For example, a 320 px wide banner needs more than 160 px of visible
                        // width to count.
                        this.refreshCounter++;
                        int delay = owner.refreshDelay;
                        if (delay < 0) {
                            delay = AdConfig.settings.refreshInterval;
                        }
                        // Once the delay is reached, running is cleared and the counter reset
                        // before the load with delay 2. The next countdown waits for
                        // scheduleRefresh after the new ad shows.
                        if (1 <= delay && delay <= this.refreshCounter) {
                            this.running.set(false);
                            Logger2.log(2, owner, "Refresh ad after " + this.refreshCounter + " sec");
                            this.refreshCounter = 0;
                            owner.loadAdWithDelay(2);
                        }
                    }
                }
                return;
            } else {
                this.running.set(false);
            }
        } else {
            return;
        }
    }

    @Override
    public final void cancel() {
        // Acts only if the job was running. It logs the paused count, removes pending callbacks
        // and drops the handler until bind sets it again.
        if (this.running.getAndSet(false)) {
            Reference<?> ref = (WeakReference<?>) this.ownerRef.target;
            BannerAdView2 owner = (BannerAdView2) (ref != null ? ref.get() : null);
            if (owner != null) {
                Logger2.log(2, owner, "Refresh ad paused after "
                        + this.refreshCounter + " sec");
            }
            CASHandler localHandler1 = this.handler;
            CASHandler localHandler2 = localHandler1;
            if (localHandler2 != null) {
                localHandler2.removeCallbacks(this);
            }
            this.handler = null;
        }
    }

}
