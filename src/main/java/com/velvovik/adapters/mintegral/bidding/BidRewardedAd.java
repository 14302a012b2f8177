/*
 * Loads a rewarded video through the MBridge bid reward handler from the loader's ad markup and
 * shows it from the current activity. The constructor creates the handler, applies the global mute
 * setting, registers this object as the reward listener and starts loadFromBid. Load and reward
 * events then reach the MintegralBaseAd callbacks, and the creative id is captured when the video
 * load succeeds.
 */
package com.velvovik.adapters.mintegral.bidding;

import android.app.Activity;

import com.velvovik.adapters.mintegral.MintegralBaseAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.LoadCallback;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import unnamed.AdConfig;
import unnamed.AdError2;

public final class BidRewardedAd extends MintegralBaseAd {

    public final MBBidRewardVideoHandler handler;

    public BidRewardedAd(LoadCallback callback) {
        super(1);
        this.callback = callback;
        BaseAdLoader loader = (BaseAdLoader) callback;
        MBBidRewardVideoHandler handler = new MBBidRewardVideoHandler(
                Logger2.contextService.getApplication(),
                d.J(callback),
                loader.unitId
        );
        this.handler = handler;
        // Muting follows the global AdConfig flag. When the flag is off, no mute call is made.
        if (AdConfig.settings.muteVideo) {
            handler.playVideoMute(1);
        }
        d.F(callback, handler);
        // The listener is attached before loadFromBid so no load callback can arrive without a
        // receiver.
        handler.setRewardVideoListener(this);
        handler.loadFromBid(loader.adMarkup);
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds unitId) {
        // The creative id is set before the base class reports success, so listeners notified
        // there can read it.
        setCreativeId(handler.getCreativeIdWithUnitId());
        super.onVideoLoadSuccess(unitId);
    }

    @Override
    public void showScreen(AdCallback callback) {
        MBBidRewardVideoHandler handler = this.handler;
        try {
            // Showing requires isBidReady. Without an activity, the no-argument showFromBid is
            // used, and any thrown exception becomes a show error.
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
