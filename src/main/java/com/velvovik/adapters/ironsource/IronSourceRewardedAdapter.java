/*
 * Loads a LevelPlay rewarded ad as soon as it is constructed and turns LevelPlay callbacks into
 * the mediation layer's load, show, reward and impression events. The constructor registers the
 * request through AdapterUtils, applies a bid floor when the request carries a price, and starts
 * loading. The first load result completes the pending request. showScreen adds the impression
 * listener and the targeting user id before showing, and destroy removes the listener and drops
 * the revenue target.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import unnamed.AdConfig;

public final class IronSourceRewardedAdapter extends MediationAdBase
        implements AdLoadListener2, AdShowListener2, LevelPlayRewardedAdListener, LevelPlayImpressionDataListener {

    public AdRequestSource loadRequest;

    public final LevelPlayRewardedAd rewardedAd;

    public AdRevenueTarget bidAd;

    public IronSourceRewardedAdapter(AdRequestSource request) {
        super();
        loadRequest = request;

        com.velvovik.adapters.ironsource.core.AdapterUtils.createAdapter(request);
        double cpm = ((BaseAdLoader) request).costPerMille;
        String unitId = ((BaseAdLoader) request).unitId;

        LevelPlayRewardedAd rewardedAd;
        // The floor applies only above 0.009. For example, a price of 0.02 sets floor 0.02, while
        // 0.009 or less creates the ad without a Config.
        if (cpm > 0.009) {
            rewardedAd = new LevelPlayRewardedAd(unitId,
                    new LevelPlayRewardedAd.Config.Builder()
                            .setBidFloor(cpm)
                            .build()
            );
        } else {
            rewardedAd = new LevelPlayRewardedAd(unitId);
        }
        // Listeners are set before loadAd so every load result and impression is delivered to this
        // adapter.
        rewardedAd.setListener(this);
        rewardedAd.setImpressionDataListener(this);
        rewardedAd.loadAd();
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        LevelPlay.removeImpressionDataListener(this);
        bidAd = null;
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo info) {
        AdRequestSource request = loadRequest;
        // loadRequest is cleared before onAdLoaded is reported, so a repeated load or failure
        // callback finds null and does nothing.
        if (request == null) return;

        loadRequest = null;

        // The applyCoreAd result is stored so that info-change and impression callbacks can pass
        // it on until destroy clears it.
        bidAd = com.velvovik.adapters.ironsource.core.AdapterUtils
                .applyCoreAd(this, request, info);
        ((BaseAdLoader) request).onAdLoaded(this, null);
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
        AdRequestSource request = loadRequest;
        // A failure only reports the error to the pending loader, then clears loadRequest so later
        // failures are ignored; no adapterMap entry is touched on this path.
        if (request != null) ((BaseAdLoader) request).reportError(v.G(error));
        loadRequest = null;
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo info) {
        v.O(this, info, bidAd);
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdClick(this);
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo info) {
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdShowError(v.G(error), this);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdDismissed(this);
    }

    @Override
    public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo info) {
        // A reward is forwarded to the listener as onAdClosed, while LevelPlay's own close event
        // is forwarded as onAdDismissed.
        AdCallback callback = getListener();
        if (callback != null) callback.onAdClosed(this);
    }

    @Override
    public void onImpressionSuccess(LevelPlayImpressionData info) {
        v.Q(this, info, bidAd);
    }

    @Override
    public void showScreen(AdCallback callback) {
        Activity activity = callback.getActivity(this);
        if (activity == null) return;

        // Impression data is registered only once showing begins, and onAdShown reaches the caller
        // before the user id and placement are read.
        LevelPlay.addImpressionDataListener(this);
        callback.onAdShown(this);

        String userId = (String) AdConfig.targeting.userId;
        // When a targeting user id is set, it is pushed to LevelPlay before each show; otherwise
        // any earlier value is left as it was.
        if (userId != null) LevelPlay.setDynamicUserId(userId);
        String placement = null;
        try {
            // Any exception from getPlacement is swallowed, and the ad is then shown with a null
            // placement.
            placement = callback.getPlacement();
        } catch (Throwable e) {
        }
        rewardedAd.showAd(activity, placement);
    }
}
