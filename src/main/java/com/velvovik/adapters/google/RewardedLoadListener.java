/*
 * Receives the outcome of one rewarded ad load for the waiting LoadCallback. A failure is mapped
 * by AdMobHelper.toSdkError and reported. A loaded RewardedAd is stored in a RewardedAdScreen
 * together with a GoogleCore wrapper before onAdLoaded. Clearing the callback on either outcome
 * delivers at most one result. setTask keeps the GoogleRequestTask that buildAdRequest passes on
 * the Core path.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.GoogleCore;
import com.velvovik.adapters.google.core.GoogleLoadCallback;
import com.velvovik.adapters.google.core.GoogleRequestTask;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.LoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import unnamed.AdError2;

public final class RewardedLoadListener extends RewardedAdLoadCallback implements GoogleLoadCallback, AdLoadListener2 {

    public GoogleRequestTask loadRequest;
    public LoadCallback callback;

    @Override
    public final GoogleRequestTask getTask() {
        return loadRequest;
    }

    @Override
    public final void setTask(GoogleRequestTask task) {
        loadRequest = task;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        LoadCallback load = callback;
        if (load != null) {
            AdError2 errorInfo = AdMobHelper.toSdkError(loadAdError);
            ((BaseAdLoader) load).reportError(errorInfo);
        }
        callback = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        LoadCallback load = callback;
        if (load == null) {
            return;
        }
        // Cleared before delivery, so a duplicate onAdLoaded returns at the null check.
        callback = null;
        RewardedAdScreen wrapper = new RewardedAdScreen();
        wrapper.rewardedAd = rewardedAd;
        // The wrapper is set before the hand-off, so the screen already has its revenue source
        // when it is shown and destroyed.
        wrapper.wrapper = GoogleCore.createWrapper(wrapper,
                this,
                rewardedAd.getResponseInfo(),
                load);
        ((BaseAdLoader) load).onAdLoaded(wrapper, null);
    }
}
