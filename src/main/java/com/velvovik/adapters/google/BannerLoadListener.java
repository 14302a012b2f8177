package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.GoogleLoadCallback;
import com.velvovik.adapters.google.core.GoogleRequestTask;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.google.android.gms.ads.LoadAdError;

/**
 * A Google banner view's or native ad's listener while it loads for request and after: a failure goes to the
 * request, the loaded ad's impressions and clicks to its listener. The subclass delivers the ad.
 */
public abstract class BannerLoadListener extends GoogleAdListener implements GoogleLoadCallback {
    public AdRequestSource request;
    public MediationAdBase loadedAd;
    private GoogleRequestTask task;

    @Override
    public final GoogleRequestTask getTask() {
        return task;
    }

    @Override
    public final void setTask(GoogleRequestTask task) {
        this.task = task;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdRequestSource failed = request;
        request = null;
        if (failed != null) ((BaseAdLoader) failed).reportError(AdMobHelper.toSdkError(error));
    }

    @Override
    public void onAdImpression() {
        if (loadedAd != null) AdMobHelper.reportImpression(loadedAd, wrapper);
    }

    @Override
    public void onAdClicked() {
        AdCallback listener = loadedAd != null ? loadedAd.getListener() : null;
        if (listener != null) listener.onAdClick(loadedAd);
    }
}
