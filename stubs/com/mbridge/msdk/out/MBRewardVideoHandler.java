// Stand-in for the Mintegral SDK: a rewarded video handler of a placement and unit.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;


public class MBRewardVideoHandler extends FullScreenHandler {
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected String formatName() {
        return "rewarded video";
    }

    @Override
    protected Events events() {
        RewardVideoListener l = listener;
        // No click event is wired, so onVideoAdClicked is never called here, while the real
        // handler reports clicks.
        return l == null ? null : new Events() {
            @Override
            public void onLoaded(MBridgeIds ids) {
                l.onVideoLoadSuccess(ids);
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String message) {
                l.onVideoLoadFail(ids, message);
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
