/*
 * Rewarded screen ad (format 6) that can fall back to an interstitial load and decides when the
 * user is rewarded. adState holds the format ordinal of the current load, or 7 after a failed
 * rewarded load schedules the fallback. load then maps state 7 to format 5 and state 1 to format
 * 6. On close, the user is rewarded if completion was signalled, if adState is 1, or if the
 * network's parameters force it.
 */
package com.velvovik.internal.content.screen;

import android.content.Context;
import android.util.Log;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.content.SettingsParams;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.TrackingEvent;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.ParameterSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.plugin.unity.UnityBridge;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.MultiPurposeHolder;

public final class RewardedAd2 extends ScreenAd {

    public String adUnitId;
    /**
     * Set by onAdClosed, reset by clearAdInstance, and read by onAdClosed2 to decide the reward.
     */
    public final AtomicBoolean videoCompleted = new AtomicBoolean(false);

    /**
     * Starts at 2, which is the only state from which onAdFailedToLoad tries the interstitial
     * fallback.
     */
    public int adState = 2;
    /**
     * Null until remote config supplies rewarded_extra_fill; while null,
     * AdConfig.current.rewardedExtraFill is used.
     */
    public Boolean extraFillEnabled;

    public MultiPurposeHolder unityAd;

    public RewardedAd2(Context context, String id) {
        super(context, id, 6);
    }

    @Override
    public final String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public final void onAdClosed(AdRevenueTarget ad) {
        // This only marks completion; the reward itself is decided in onAdClosed2.
        ad.getClass();
        videoCompleted.set(true);
    }

    @Override
    public final void notifyLoadFailure(AdError2 error) {
        BaseAdLoader loader = adRequest;
        // In state 1 the shared holder's format is switched to 5 just for the continueLoadQueue
        // call, then restored to 6.
        if (adState == 1) {
            BaseAdLoader destroyed = (ScreenAdContent) loader;
            destroyed.format = 5;
            loader.continueLoadQueue(this, error);
            destroyed.format = 6;
        } else {
            loader.continueLoadQueue(this, error);
        }
    }

    @Override
    public final void clearAdInstance(boolean keepListener) {
        super.clearAdInstance(keepListener);
        unityAd = null;
        // Resetting the flag stops a later ad from inheriting the previous ad's completion.
        videoCompleted.set(false);
    }

    @Override
    public final void load(int format) {
        // Example: after a failed load sets adState to 7, load(6) runs with format 5; from state 1
        // any format becomes 6; otherwise the caller's format is kept.
        switch (adState) {
            case 1:
                format = 6;
                break;
            case 7:
                format = 5;
                break;
            default:
                break;
        }
        // The chosen format's ordinal replaces adState before delegating, so the 7 marker lasts
        // only until this call.
        adState = AdapterUtils.getFormatOrdinal(format);
        super.load(format);
    }

    @Override
    public final void onAdClosed2(AdRevenueTarget ad) {
        ad.getClass();
        CasContentAd listener = eventListener;
        if (listener != null) {
            // With no completion and adState not 1, the reward depends only on the network's
            // always_reward_user parameter being 1.
            if (videoCompleted.get() || adState == 1) {
                grantReward(listener, ad);
            } else {
                String tag = Logger2.tag;
                ParameterSource obj = ad.getExtras();
                SettingsParams data = obj instanceof SettingsParams ? (SettingsParams) obj : null;
                if (data != null) {
                    MediationNetwork network = data.settings;
                    if (network != null) {
                        ParameterStore parameterStore = network.getParameters();
                        if (parameterStore != null && parameterStore.getParameterInt(0,
                                        "always_reward_user") == 1) {
                            if (d.v(this, 3)) {
                                Logger2.log(3, this,
                                        ad.getSourceName() + ": " +
                                                "Remote config allows rewarding the user");
                            }
                            grantReward(listener, ad);
                        }
                    }
                }
            }
        }
        // Base close handling runs last because it calls clearAdInstance, which resets
        // videoCompleted that the check above reads.
        super.onAdClosed2(ad);
    }

    public final void grantReward(CasContentAd listener, AdRevenueTarget ad) {
        listener.getClass();
        ad.getClass();
        // When checkAndSetFlag(4) returns true, the method returns before any logging, tracking or
        // bridge event.
        if (listener.checkAndSetFlag(4)) return;
        if (d.v(this, 2)) {
            Logger2.log(2, this,
                    ad.getSourceName() + ": " + "User Earned Reward");
        }
        // Event 5 may be null; when present it is bound to the listener and run on a background
        // executor.
        TrackingEvent reward = listener.mainAdapter.eventFactory.createEvent(5);
        if (reward != null) {
            reward.attach(listener, null);
            CASExecutors.runOnBackground(reward);
        }
        // Throwables from the bridge call are logged, not propagated; AssertionError is the
        // exception and is rethrown.
        try {
            MultiPurposeHolder holder = getUnityAd();
            if (holder != null) {
                UnityBridge.send(holder, 7, null, 0);
            }
            ScreenAdContent content = (ScreenAdContent) this.adRequest;
        } catch (AssertionError ae) {
            throw ae;
        } catch (Throwable t) {
            Logger2.log(6, this, "On User earned reward " + Log.getStackTraceString(t));
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError2 error) {
        // On a rewarded failure other than code 9 with extra fill on, this schedules a mode 3
        // reload in state 7 and returns without reporting the error.
        if (adState == 2 && error.code != 9) {
            boolean isAllFormatsEnabled = extraFillEnabled != null ?
                    extraFillEnabled : AdConfig.current.rewardedExtraFill;
            if (isAllFormatsEnabled) {
                Logger2.log(4, this,
                        "Try load Interstitial Ad for Rewarded");
                adState = 7;
                loadMode = 3;
                loadAdWithDelay(3);
                return;
            }
        }
        super.onAdFailedToLoad(error);
    }

    @Override
    public final int getReloadCooldown() {
        // Rewarded ads never have a cooldown, so ScreenAd.show always goes on to the posted show
        // task for them.
        return 0;
    }

    @Override
    public final void selectLoader(MainAdAdapter adapter) {
        super.selectLoader(adapter);
        if (adapter.isInitialized()) {
            Boolean value = adapter.getConfig$com_velvovik_sdk_android_release()
                    .getParameterBoolean("rewarded_extra_fill");
            // Only a non-null remote value overrides; when it is absent, any earlier value is
            // kept.
            if (value != null) {
                boolean isEnabled = value;
                extraFillEnabled = value;
                Logger2.log(3, this,
                        "Extra fill interstitial ad enabled = " + isEnabled +
                        " by remote configuration");
            }
        }
    }
}
