/*
 * Translates full-screen, paid-event and reward callbacks for one shown ad. With kind 0, owner is
 * a MediationAdBase and extra its GoogleAdWrapper (possibly null): events go to the ad unit's
 * listener and revenue goes through AdMobHelper. With any other kind, owner is an
 * AbstractAdViewAdapter and extra a MediationInterstitialListener: only open and close are
 * forwarded, and the rest is left to the superclass. onUserEarnedReward and onPaidEvent cast owner
 * to MediationAdBase whatever the kind.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.MediationAdBase;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import unnamed.AdError2;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback extends FullScreenContentCallback implements OnPaidEventListener,
        OnUserEarnedRewardListener {

    public final int kind;
    public final Object owner;
    /**
     * Its meaning depends on kind: the revenue wrapper for kind 0, the mediation interstitial
     * listener otherwise.
     */
    public final Object extra;

    public FullScreenCallback(int kind, Object owner, Object extra) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                MediationAdBase ad = (MediationAdBase) owner;
                AdCallback listener = ad.getListener();
                if (listener != null) {
                    listener.onAdShown(ad);
                }
                return;

            default:
                ((MediationInterstitialListener) extra).onAdOpened((AbstractAdViewAdapter) owner);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0:
                // Impressions go through reportImpression, which copies revenue from the wrapper
                // when one exists.
                AdMobHelper.reportImpression((MediationAdBase) owner, (GoogleAdWrapper) extra);
                return;

            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                MediationAdBase ad = (MediationAdBase) owner;
                adError.getClass();
                AdError2 errorInfo;
                // Errors from the com.velvovik domain keep their code and message. SDK codes 1 and
                // 2 become NOT_READY, 3 becomes an AdError2 with code 13 and no message, and any
                // other code becomes code 0 with the SDK message.
                if (Intrinsics.areEqual(adError.getDomain(), "com.velvovik")) {
                    errorInfo = new AdError2(adError.getCode(), adError.getMessage());
                } else {
                    switch (adError.getCode()) {
                        case 1:
                        case 2:
                            errorInfo = AdError2.NOT_READY;
                            break;
                        case 3:
                            errorInfo = new AdError2(13, null);
                            break;
                        default:
                            errorInfo = new AdError2(0, adError.getMessage());
                            break;
                    }
                }
                AdCallback listener = ad.getListener();
                if (listener != null) {
                    listener.onAdShowError(errorInfo, ad);
                }
                return;

            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                MediationAdBase ad = (MediationAdBase) owner;
                AdCallback listener = ad.getListener();
                if (listener != null) {
                    listener.onAdDismissed(ad);
                }
                return;

            default:
                ((MediationInterstitialListener) extra).onAdClosed((AbstractAdViewAdapter) owner);
                return;
        }
    }

    /**
     * Reached when the ad was shown with this object as reward listener, as RewardedAdScreen does.
     * The reward is reported to the listener as onAdClosed.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        MediationAdBase ad = (MediationAdBase) owner;
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdClosed(ad);
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                MediationAdBase ad = (MediationAdBase) owner;
                AdCallback listener = ad.getListener();
                if (listener != null) {
                    listener.onAdClick(ad);
                }
                return;

            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // A null adValue throws NullPointerException here, before any revenue is applied.
        adValue.getClass();
        // Every paid event updates revenue and then fires onAdEvent via applyRevenue.
        AdMobHelper.applyRevenue((MediationAdBase) owner, adValue, (GoogleAdWrapper) extra);
    }
}
