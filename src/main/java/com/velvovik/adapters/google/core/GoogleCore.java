package com.velvovik.adapters.google.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.MediationAdBase;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The Google adapter's shared state: the bridge requests in flight and their codes. */
public final class GoogleCore {
    public static final AtomicInteger requestIds = new AtomicInteger();
    public static final ConcurrentHashMap<Integer, GoogleRequestTask> pendingRequests = new ConcurrentHashMap<>();
    /** Milliseconds after which an ad without precise revenue counts its impression. */
    public static volatile int maxMediationPriority = 1000;
    /** The failure CASBridge reports when it can't hand its ad to AdMob. */
    public static final AdError INTERNAL_ERROR = new AdError(0, "Internal error", "com.velvovik");

    private GoogleCore() {
    }

    /**
     * Ends the bridge request of callback, if it made one, and returns the bridge's ad when CASBridge
     * served this response; any other response has no wrapper.
     */
    public static GoogleAdWrapper createWrapper(MediationAdBase ad, GoogleLoadCallback callback,
                                                ResponseInfo info, AdRequestSource request) {
        GoogleRequestTask task = callback.getTask();
        if (task == null) {
            return null;
        }
        callback.setTask(null);
        pendingRequests.remove(task.code);
        if (info == null || !CASBridge.class.getName().equals(info.getMediationAdapterClassName())) {
            return null;
        }
        return task.wrapper;
    }
}
