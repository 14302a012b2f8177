/*
 * Ends a video ad's load after its media step: success stores the file on the host and marks
 * md_load_end true before reporting the host loaded, and failure marks it false and passes the
 * error on.
 */
package com.dalmeria.sdk.host;

import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.api.AdLoadCallback;

import java.io.File;

/**
 * Finishes a video ad's load once its video is in the cache.
 */
public final class MediaLoadCallback {

    public final NativeAdHost host;
    public final AdLoadCallback callback;
    public final long startTime;

    public MediaLoadCallback(NativeAdHost host, AdLoadCallback callback, long startTime) {
        this.host = host;
        this.callback = callback;
        this.startTime = startTime;
    }

    public void onMediaLoaded(File file) {
        // The file is set first, so the listener already finds it on the host.
        host.mediaFile = file;
        host.session.mark("md_load_end", true);
        callback.onLoaded(host);
    }

    public void onMediaFailed(AdErrorType error) {
        host.session.mark("md_load_end", false);
        callback.onLoadFailed(error);
    }
}
