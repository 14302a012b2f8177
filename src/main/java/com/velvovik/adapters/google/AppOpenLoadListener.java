/*
 * Receives the outcome of one app open ad load and passes it to the waiting loader. A failure is
 * converted by AdMobHelper.toSdkError and reported. A success is wrapped in a type 0
 * FullScreenAdWrapper along with a GoogleCore wrapper. The callback is cleared on either outcome,
 * so only the first result reaches the loader. setTask stores the GoogleRequestTask that
 * buildAdRequest gives a GoogleLoadCallback on the Core path.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.GoogleCore;
import com.velvovik.adapters.google.core.GoogleLoadCallback;
import com.velvovik.adapters.google.core.GoogleRequestTask;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AdError2;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback implements GoogleLoadCallback, AdLoadListener2 {

    public GoogleRequestTask loadRequest;
    public AdLoadRequest callback;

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
        AdLoadRequest load = callback;
        if (load != null) {
            AdError2 errorInfo = AdMobHelper.toSdkError(loadAdError);
            ((BaseAdLoader) load).reportError(errorInfo);
        }
        callback = null;
    }

    @Override
    public final void onAdLoaded(AppOpenAd openedAd) {
        AdLoadRequest load = callback;
        if (load == null) {
            return;
        }
        // Cleared before onAdLoaded, so a repeated or late callback returns at the null check.
        callback = null;
        FullScreenAdWrapper wrapper = new FullScreenAdWrapper(0);
        wrapper.ad = openedAd;
        wrapper.wrapper = GoogleCore.createWrapper(wrapper,
                this,
                openedAd.getResponseInfo(),
                load);
        ((BaseAdLoader) load).onAdLoaded(wrapper, null);
    }
}
