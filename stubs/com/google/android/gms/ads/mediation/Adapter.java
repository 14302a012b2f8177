// Stand-in for Google Mobile Ads' mediation adapter: the class of a custom-event network, made by
// its name, whose load AdMob calls for each format it serves.
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
    public abstract void loadBannerAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback);

    public abstract void loadInterstitialAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback);

    public abstract void loadRewardedAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback);

    public abstract void loadNativeAd(MediationAdConfiguration configuration, MediationAdLoadCallback callback);
}
