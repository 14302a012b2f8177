/*
 * Loads an interstitial through the MBridge bid interstitial handler using the ad markup held by
 * the loader, then shows it from the current activity. All setup happens in the constructor: the
 * handler is created, muted if configured, given this object as its listener, and asked to load
 * from the markup. Load events then reach the MintegralBaseAd callbacks, and the creative id is
 * captured when resources finish loading.
 */
package com.velvovik.adapters.mintegral.bidding;

import android.app.Activity;

import com.velvovik.adapters.mintegral.MintegralBaseAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.InterstitialCallback;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import unnamed.AdConfig;
import unnamed.AdError2;

public final class BidInterstitialAd extends MintegralBaseAd {

    public final MBBidNewInterstitialHandler handler;

    public BidInterstitialAd(InterstitialCallback callback) {
        super(0);
        this.callback = callback;
        BaseAdLoader loader = (BaseAdLoader) callback;
        MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(
                Logger2.contextService.getApplication(),
                d.J(callback),
                loader.unitId
        );
        this.handler = handler;
        // Muting follows the global AdConfig flag. When the flag is off, no mute call is made at
        // all.
        if (AdConfig.settings.muteVideo) {
            handler.playVideoMute(1);
        }
        d.F(callback, handler);
        // The listener is registered before loadFromBid so no load callback can arrive without a
        // receiver.
        handler.setInterstitialVideoListener(this);
        handler.loadFromBid(loader.adMarkup);
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds unitId) {
        // The creative id is set before the base class reports success, so anything notified there
        // can already read it.
        setCreativeId(handler.getCreativeIdWithUnitId());
        super.onResourceLoadSuccess(unitId);
    }

    @Override
    public void showScreen(AdCallback callback) {
        MBBidNewInterstitialHandler handler = this.handler;
        try {
            // Showing requires isBidReady. Without an activity, the no-argument showFromBid is
            // used, and any exception from the SDK is reported as a show error instead of
            // propagating.
            if (handler.isBidReady()) {
                Activity activity = ((ActivityContext) callback.getContextService()).getActivity();
                if (activity != null) handler.showFromBid(activity);
                else handler.showFromBid();
            } else {
                callback.onAdShowError(AdError2.NOT_READY, this);
            }
        } catch (Throwable e) {
            callback.onAdShowError(d.A(e.getMessage()), this);
        }
    }
}
