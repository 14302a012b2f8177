/*
 * Loads a waterfall interstitial with the MBridge interstitial handler for the loader's unit id
 * and shows it from the current activity. The constructor creates the handler and applies muting,
 * then posts this Runnable to the background handler. There, run registers the listener and calls
 * load, so loading starts only after construction returns. showScreen turns a not-ready state or a
 * thrown exception into a show error.
 */
package com.velvovik.adapters.mintegral.waterfall;

import android.app.Activity;

import com.velvovik.adapters.mintegral.MintegralBaseAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.sdk.base.CASExecutors;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import unnamed.AdConfig;
import unnamed.AdError2;

public final class InterstitialAd2 extends MintegralBaseAd implements Runnable {

    public final MBNewInterstitialHandler handler;

    public InterstitialAd2(InterstitialCallback context) {
        super(0);
        this.callback = context;
        BaseAdLoader loader = (BaseAdLoader) context;
        handler = new MBNewInterstitialHandler(
                Logger2.contextService.getApplication(),
                d.J(context),
                loader.unitId
        );
        // Muting follows the global AdConfig flag. When the flag is off, no mute call is made.
        if (AdConfig.settings.muteVideo) {
            handler.playVideoMute(1);
        }
        d.F(context, handler);
        // Listener registration and load are deferred to the background handler, so no load
        // callback can arrive during construction.
        CASExecutors.backgroundHandler.post(this);
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds unitId) {
        // The creative id is set before the base class reports success, so listeners notified
        // there can read it.
        setCreativeId(handler.getCreativeIdWithUnitId());
        super.onResourceLoadSuccess(unitId);
    }

    @Override
    public void run() {
        // The listener is set before load so the first callback already has a receiver.
        handler.setInterstitialVideoListener(this);
        handler.load();
    }

    @Override
    public void showScreen(AdCallback callback) {
        MBNewInterstitialHandler handler = this.handler;
        try {
            // Showing requires isReady. Without an activity, the no-argument show is used.
            if (handler.isReady()) {
                Activity activity = ((ActivityContext) callback.getContextService()).getActivity();
                if (activity != null) handler.show(activity);
                else handler.show();
            } else {
                callback.onAdShowError(AdError2.NOT_READY, this);
            }
        } catch (Throwable e) {
            callback.onAdShowError(d.A(e.getMessage()), this);
        }
    }
}
