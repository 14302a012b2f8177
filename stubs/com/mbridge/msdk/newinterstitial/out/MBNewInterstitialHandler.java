// Stand-in for the Mintegral SDK: an interstitial handler of a placement and unit.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.FullScreenHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler extends FullScreenHandler {
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected String formatName() {
        return "interstitial";
    }

    @Override
    protected Events events() {
        NewInterstitialListener l = listener;
        // No click event is wired, so onAdClicked is never called here, while the real handler
        // reports clicks.
        return l == null ? null : new Events() {
            @Override
            public void onLoaded(MBridgeIds ids) {
                l.onResourceLoadSuccess(ids);
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String message) {
                l.onResourceLoadFail(ids, message);
            }

            @Override
            public void onShown(MBridgeIds ids) {
                l.onAdShow(ids);
            }

            @Override
            public void onShowFailed(MBridgeIds ids, String message) {
                l.onShowFail(ids, message);
            }

            @Override
            public void onClosed(MBridgeIds ids, RewardInfo info) {
                l.onAdClose(ids, info);
            }
        };
    }

    public void load() {
        startLoad(null, false);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        startShow(activity);
    }

    public void show() {
        startShow();
    }
}
