/*
 * Interstitial screen ad (format 5) that enforces a minimum gap between one close and the next
 * show. Closing stamps the shared lastClosedAt time, and selectLoader picks up a remote interval
 * from an initialized adapter. getReloadCooldown turns the active interval into the remaining wait
 * in milliseconds, which ScreenAd.show checks before showing.
 */
package com.velvovik.internal.content.screen;

import android.content.Context;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdConfig;

public final class InterstitialAd2 extends ScreenAd {

    public final int localInterval;

    public int remoteInterval = -1;

    public InterstitialAd2(Context context, String id) {
        super(context, id, 5);
        localInterval = -1;
    }

    @Override
    public final void onAdClosed2(AdRevenueTarget ad) {
        ad.getClass();
        lastClosedAt.set(System.currentTimeMillis());
        super.onAdClosed2(ad);
    }

    @Override
    public final int getReloadCooldown() {
        int gdprMinInterval = Logger2.getMinShowInterval();
        // Precedence is the remote value when it is not below 0, then AdConfig while localInterval
        // is -1, else localInterval; all are in seconds.
        int minIntervalLocal = remoteInterval > -1 ? remoteInterval :
                localInterval == -1 ? AdConfig.current.interstitialInterval : localInterval;
        if (minIntervalLocal > 0) {
            // Example: a 30 s interval, closed at 100000 ms, now 110000 ms gives 100000 + 30000 -
            // 110000 = 20000 ms left.
            long cooldown = lastClosedAt.get() +
                    minIntervalLocal * 1000L - System.currentTimeMillis();
            if (cooldown > 0) {
                // A zero or negative remainder leaves the Logger2 minimum as the result.
                gdprMinInterval = Math.max(gdprMinInterval, (int) cooldown);
            }
        }
        return gdprMinInterval;
    }

    @Override
    public final void selectLoader(MainAdAdapter adapter) {
        super.selectLoader(adapter);
        if (adapter.isInitialized()) {
            // A stored 0 overrides the local values and so disables the wait, while a value below
            // -1 falls back to them.
            remoteInterval = adapter.manager.interstitialInterval;
            if (remoteInterval > 0) {
                Logger2.log(3, this,
                        "Min interval locked to " + remoteInterval +
                        " by remote configuration");
            }
        }
    }
}
