/*
 * Rewarded variant of the full-screen adapter. It always creates a MaxRewardedAdImpl with the
 * REWARDED format, whatever format was passed in. Its type is what makes showScreen set the SDK
 * user identifier before showing.
 */
package com.velvovik.adapters.applovin;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxRewardedAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.mediation.api.AdCallback;

public final class AppLovinRewardedAdapter extends AppLovinFullscreenAdapter {

    public AppLovinRewardedAdapter(@NonNull MaxAdFormat format) {
        super(format);
    }

    @SuppressLint("DiscouragedApi")
    @NonNull
    @Override
    public MaxFullscreenAdImpl createFullscreenAd(@NonNull Application context,
                                                  @NonNull String id) {
        // The format given to the constructor is ignored here.
        MaxAdFormat format = MaxAdFormat.REWARDED;
        return new MaxRewardedAdImpl(id, format, this, format.getLabel(),
                AppLovinSdk.getInstance(context).a(), context);
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }
}
