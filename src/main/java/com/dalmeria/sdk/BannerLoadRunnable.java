package com.dalmeria.sdk;

import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.view.BannerViewImpl;

/**
 * Starts a banner load on the worker thread, once the SDK is initialized; the newest load
 * replaces any earlier one on the same view.
 */
public final class BannerLoadRunnable implements Runnable {

    public final BannerViewImpl viewImpl;
    public final BannerLoadJob loadJob;

    public BannerLoadRunnable(BannerViewImpl viewImpl, BannerLoadJob loadJob) {
        this.viewImpl = viewImpl;
        this.loadJob = loadJob;
    }

    @Override
    public void run() {
        HostContext host = DalmeriaSDK.stateRef.get();
        if (host == null) {
            loadJob.fail(AdError.NOT_INITIALIZED);
            return;
        }
        viewImpl.loadJob = loadJob;
        loadJob.run(host);
    }
}
