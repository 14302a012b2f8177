/*
 * Holds one ad's pending video download, with its url and registry, and turns the outcome into a
 * host callback.
 */
package com.dalmeria.sdk.media;

import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.download.DownloadRegistry;
import com.dalmeria.sdk.host.MediaLoadCallback;

import java.io.File;

/**
 * One ad waiting for a video download.
 */
public final class MediaLoadRequest {

    public final DownloadRegistry registry;
    public final MediaLoadCallback callback;
    public final String url;

    public MediaLoadRequest(DownloadRegistry registry, MediaLoadCallback callback, String url) {
        this.registry = registry;
        this.callback = callback;
        this.url = url;
    }

    public void onDone(File file, AdErrorType error) {
        // A present file counts as success and the error is then ignored; a null file passes the
        // error on as given, even when it is null.
        if (file != null) {
            callback.onMediaLoaded(file);
        } else {
            callback.onMediaFailed(error);
        }
    }
}
