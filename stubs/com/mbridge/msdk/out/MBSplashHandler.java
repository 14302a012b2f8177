// Stand-in for the Mintegral SDK: a splash of a placement and unit; shown as a plain view in the
// given container, with a skip button.
package com.mbridge.msdk.out;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        preLoad(null, false);
    }

    public void preLoadByToken(String token) {
        preLoad(token, true);
    }

    private void preLoad(String token, boolean bid) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadListener == null) return;
            if (!MBridgeSDK.isInitialized()) {
                loadListener.onLoadFailed(ids, "init error", 1);
            } else if (ids.unitId == null || ids.unitId.isEmpty()) {
                loadListener.onLoadFailed(ids, "EXCEPTION_UNIT_NOT_FOUND", 1);
            } else if (bid && (token == null || token.isEmpty())) {
                loadListener.onLoadFailed(ids, "has no bid", 1);
            } else {
                ready = true;
                loadListener.onLoadSuccessed(ids, 1);
            }
        });
    }

    public boolean isReady(String placementId) {
        return ready;
    }

    public String getCreativeIdWithUnitId() {
        return ready ? "mbridge-splash-" + ids.unitId : null;
    }

    public void show(ViewGroup container, String placementId) {
        MBSplashShowListener listener = showListener;
        if (!ready) {
            if (listener != null) listener.onShowFailed(ids, "not ready");
            return;
        }
        ready = false;
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(80, 40, 90));
        TextView text = new TextView(container.getContext());
        text.setTextColor(Color.WHITE);
        text.setText("Mintegral splash\n" + ids.unitId);
        Button skip = new Button(container.getContext());
        skip.setText("Skip");
        // The view has no countdown and no click tracking. onAdTick and onAdClicked are never
        // called, and the splash stays until Skip is pressed, while the real SDK sends both.
        skip.setOnClickListener(view -> {
            if (showListener != null) showListener.onDismiss(ids, 1);
        });
        layout.addView(text);
        layout.addView(skip);
        container.addView(layout);
        if (listener != null) listener.onShowSuccessed(ids);
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
