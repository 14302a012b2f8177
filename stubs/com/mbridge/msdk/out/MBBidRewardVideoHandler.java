// Stand-in for the Mintegral SDK: a rewarded video handler of a placement and unit, loaded from a bid token.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

public class MBBidRewardVideoHandler extends FullScreenHandler {
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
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

    public void loadFromBid(String bidToken) {
        startLoad(bidToken, true);
    }

    public boolean isBidReady() {
        return ready;
    }

    public void showFromBid(Activity activity) {
        startShow(activity);
    }

    public void showFromBid() {
        startShow();
    }
}
