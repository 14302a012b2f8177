/*
 * Holds a loaded RewardedAd for showing and teardown. One FullScreenCallback is attached as
 * content, paid-event and reward listener, so its events reach this ad unit's listener.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import unnamed.AdConfig;

public final class RewardedAdScreen extends MediationAdBase implements AdShowListener2 {

    public RewardedAd rewardedAd;
    public GoogleAdWrapper wrapper;

    @Override
    public final void destroy() {
        super.destroy();
        rewardedAd.setFullScreenContentCallback(null);
        GoogleAdWrapper googleWrapper = wrapper;
        if (googleWrapper != null) {
            googleWrapper.ad.destroy();
        }
        // Nulling the wrapper makes a repeated destroy skip the wrapper's ad.
        wrapper = null;
    }

    @Override
    public final void showScreen(AdCallback callback) {
        RewardedAd rewardedAd = this.rewardedAd;
        Activity activity = callback.getActivity(this);
        // With no activity there is no show and no listener callback.
        if (activity == null) {
            return;
        }
        FullScreenCallback contentCallback = new FullScreenCallback(0, this, wrapper);
        rewardedAd.setFullScreenContentCallback(contentCallback);
        rewardedAd.setOnPaidEventListener(contentCallback);
        // Server-side verification is set only when the callback supplies custom data. A missing
        // targeting user id becomes an empty string, and any exception here is swallowed, so the
        // ad is still shown without verification options.
        try {
            String userParams = callback.getCustomData();
            if (userParams != null) {
                ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder()
                        .setCustomData(userParams);
                String userId = (String) AdConfig.targeting.userId;
                if (userId == null) {
                    userId = "";
                }
                rewardedAd.setServerSideVerificationOptions(builder.setUserId(userId).build());
            }
        } catch (Throwable ignored) {
        }

        rewardedAd.setImmersiveMode(true);
        // Passing the callback as reward listener sends earned rewards to
        // FullScreenCallback.onUserEarnedReward.
        rewardedAd.show(activity, contentCallback);
    }
}
