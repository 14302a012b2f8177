package com.velvovik.adapters.google.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.main.AdsRegistry;

/**
 * The mediation as a custom-event network inside AdMob. Its class keys the network extras that
 * carry cas_core_code, the code of the GoogleRequestTask it serves, and it names the responses it
 * served. AdMob makes it by its name and asks it for an ad: it loads the mediation's own ad for
 * the task, which hands it to AdMob.
 */
public final class CASBridge extends Adapter {
    @Override
    public void loadBannerAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    @Override
    public void loadInterstitialAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    @Override
    public void loadRewardedAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    @Override
    public void loadNativeAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    /** A request AdMob sends without a task of the mediation gets no fill. */
    private static void load(MediationAdConfiguration configuration, MediationAdLoadCallback callback) {
        GoogleRequestTask task = GoogleCore.pendingRequests.get(configuration.getMediationExtras().getInt("cas_core_code"));
        if (task == null) {
            callback.onFailure(new AdError(3, "No request to serve", "com.velvovik"));
            return;
        }
        task.callback = callback;
        String casId = AdsRegistry.lastCasId;
        BaseAdLoader loader = AdapterUtils.isBannerFormat(task.format) || task.format == 7
                ? new BannerAdSettings(task.format, casId)
                : new ScreenAdContent(task.format, casId);
        if (task.adSize != null) {
            loader.onSignalsRequested(task.adSize);
        }
        loader.setSourceId(33);
        loader.setCallback(task);
        loader.loadAd();
    }
}
