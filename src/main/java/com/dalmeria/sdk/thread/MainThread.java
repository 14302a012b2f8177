package com.dalmeria.sdk.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, where the SDK calls the app back.
 */
public final class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
