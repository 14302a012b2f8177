/*
 * Polls a view on the main thread until it has been visible long enough, then reports an
 * impression to the ad. Each run checks global visibility and posts itself again after 250 ms;
 * visible runs count down remainingChecks, and close() stops polling early. The view and ad are
 * held weakly, so when either has been collected, or the ad has expired, polling stops without
 * reporting.
 */
package com.velvovik.internal.content;

import android.graphics.Rect;
import android.view.View;

import com.velvovik.mediation.core.ImpressionAd;
import com.velvovik.sdk.base.CASExecutors;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public final class ImpressionTracker implements Runnable, Closeable {

    public final WeakReference<View> viewRef;
    public final WeakReference<ImpressionAd> adRef;
    public final Rect visibleRect;

    public long remainingChecks;

    public ImpressionTracker(View view, ImpressionAd ad) {
        viewRef = new WeakReference<>(view);
        adRef = new WeakReference<>(ad);
        // The view must stay visible for 500 ms, checked every 250 ms
        remainingChecks = 500 / 250L;
        visibleRect = new Rect();

        CASExecutors.mainHandler.post(this);
    }

    @Override
    public void run() {
        View view = viewRef.get();
        if (view == null) return;

        ImpressionAd ad = adRef.get();
        if (ad == null || ad.isExpired()) return;

        // Visible runs need not be consecutive: a hidden run only reschedules and does not reset
        // the count, so two visible checks in total fire the impression.
        if (view.getGlobalVisibleRect(visibleRect)) {
            if (--remainingChecks <= 0) {
                ad.onViewImpression(view);
                ad.impressionTracker = null;
                return;
            }
        }

        CASExecutors.mainHandler.postDelayed(this, 250L);
    }

    @Override
    public void close() {
        // A value at or below 0 means the impression already fired or close() already ran, so a
        // repeated close() does nothing.
        if (remainingChecks <= 0) return;

        remainingChecks = 0;
        viewRef.clear();
        CASExecutors.mainHandler.removeCallbacks(this);
    }
}
