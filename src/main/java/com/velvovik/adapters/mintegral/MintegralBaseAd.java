/*
 * Base for a Mintegral interstitial or rewarded video that is both its own Mintegral listener and
 * the mediation ad handed to the loader. The load result is reported at most once: whichever
 * success or failure callback fires first takes callback and clears it, so later ones find null
 * and do nothing. Show, show-failure, click and close events are relayed to the ad's current
 * listener. The video-specific Mintegral callbacks delegate to their generic counterparts.
 */
package com.velvovik.adapters.mintegral;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

/**
 * A Mintegral interstitial (kind 0) or rewarded video (kind 1): the handler's listener, which
 * reports the load once to callback and the show to the ad's listener.
 */
public abstract class MintegralBaseAd extends MediationAdBase
        implements AdShowListener2, AdLoadListener2, NewInterstitialListener, RewardVideoListener {

    public final int kind;
    /**
     * The loader waiting for this ad; it becomes null once the load result has been reported.
     */
    public AdRequestSource callback;

    protected MintegralBaseAd(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds unitId) {
        BaseAdLoader loader = (BaseAdLoader) callback;
        // Clearing this before the call means that when both the resource and the video callbacks
        // fire, only the first reaches the loader.
        callback = null;
        if (loader != null) loader.onAdLoaded(this, null);
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds unitId) {
        onResourceLoadSuccess(unitId);
    }

    @Override
    public void onResourceLoadFail(MBridgeIds unitId, String message) {
        BaseAdLoader loader = (BaseAdLoader) callback;
        callback = null;
        // A null callback here means the load was already reported, so this late failure is
        // dropped.
        if (loader != null) loader.reportError(d.A(message));
    }

    @Override
    public void onVideoLoadFail(MBridgeIds unitId, String message) {
        onResourceLoadFail(unitId, message);
    }

    @Override
    public void onAdShow(MBridgeIds unitId) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public void onShowFail(MBridgeIds unitId, String message) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdShowError(d.A(message), this);
    }

    @Override
    public void onAdClicked(MBridgeIds unitId) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    public void onVideoAdClicked(MBridgeIds unitId) {
        onAdClicked(unitId);
    }

    @Override
    public void onAdClose(MBridgeIds unitId, RewardInfo info) {
        AdCallback listener = getListener();
        // Without a listener, neither the completion nor the dismissal is reported.
        if (listener == null) return;
        // A rewarded video watched to the end is completed before it is dismissed.
        if (kind == 1 && info != null && info.isCompleteView()) listener.onAdClosed(this);
        listener.onAdDismissed(this);
    }
}
