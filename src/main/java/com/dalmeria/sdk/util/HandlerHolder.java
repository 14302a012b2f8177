package com.dalmeria.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The SDK's worker thread, where ads are requested and notices are sent.
 */
public final class HandlerHolder {

    public static volatile Handler handler;

    public static synchronized void ensureInitialized() {
        if (handler == null || !handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("dalmeria-sdk");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }
}
