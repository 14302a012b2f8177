// Stand-in for the Mintegral SDK: what its interstitial and rewarded handlers share: a load from
// the placement and unit (or a bid token) on the main thread, and a plain screen.
package com.mbridge.msdk.out;

import standin.StandInScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public abstract class FullScreenHandler implements BaseExtraInterfaceForHandler {
    public interface Events {
        void onLoaded(MBridgeIds ids);

        void onLoadFailed(MBridgeIds ids, String message);

        void onShown(MBridgeIds ids);

        void onShowFailed(MBridgeIds ids, String message);

        void onClosed(MBridgeIds ids, RewardInfo info);
    }

    protected final Context context;
    final MBridgeIds ids;
    protected boolean ready;
    boolean muted;

    protected FullScreenHandler(Context context, String placementId, String unitId) {
        this.context = context;
        ids = new MBridgeIds(placementId, unitId);
    }

    protected abstract Events events();

    protected abstract String formatName();

    public void playVideoMute(int mute) {
        muted = mute == 1;
    }

    /**
     * The empty body drops the extra info, which the real handlers attach to their requests.
     */
    @Override
    public void setExtraInfo(JSONObject info) {
    }

    /**
     * This id is built from the unit id, not taken from a loaded campaign's creative as in the
     * real SDK.
     */
    public String getCreativeIdWithUnitId() {
        return ready ? "mbridge-" + ids.unitId : null;
    }

    protected void startLoad(String bidToken, boolean bid) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Events events = events();
            if (events == null) return;
            if (!MBridgeSDK.isInitialized()) {
                events.onLoadFailed(ids, "init error");
            } else if (ids.unitId == null || ids.unitId.isEmpty()) {
                events.onLoadFailed(ids, "EXCEPTION_UNIT_NOT_FOUND");
            } else if (bid && (bidToken == null || bidToken.isEmpty())) {
                events.onLoadFailed(ids, "has no bid");
            } else {
                ready = true;
                events.onLoaded(ids);
            }
        });
    }

    protected void startShow(Activity activity) {
        Events events = events();
        if (!ready || activity == null) {
            if (events != null) events.onShowFailed(ids, "not ready");
            return;
        }
        ready = false;
        if (events != null) events.onShown(ids);
        StandInScreen.show(activity, "Mintegral " + formatName() + "\n" + ids.unitId, new StandInScreen.Events() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onClosed(boolean completed) {
                if (events != null) events.onClosed(ids, new RewardInfo(completed));
            }
        });
    }

    protected void startShow() {
        startShow(context instanceof Activity ? (Activity) context : null);
    }
}
