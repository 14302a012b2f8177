// Stand-in for the Mintegral SDK: a client bid for a unit, answered on the main thread; the price
// comes from the unit id, so each unit bids its own price.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.out.MBridgeSDK;

import java.util.Locale;

public class BidManager {
    private final CommonBidRequestParams params;
    private BidListennning listener;

    public BidManager(CommonBidRequestParams params) {
        this.params = params;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String unit = params.unitId;
            if (!MBridgeSDK.isInitialized()) {
                listener.onFailed("init error");
            } else if (unit == null || unit.isEmpty()) {
                listener.onFailed("EXCEPTION_UNIT_NOT_FOUND");
            } else {
                double price = 0.5 + Math.floorMod(unit.hashCode(), 400) / 100.0;
                String token = "mb-bid-" + unit + "-" + System.nanoTime();
                listener.onSuccessed(new BidResponsedEx(String.format(Locale.US, "%.2f", price), token, "cid-" + unit));
            }
        });
    }
}
