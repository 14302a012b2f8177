/*
 * Downloads one url's media into the cache and then tells every request waiting on that url. The
 * registry entry for the url is read and changed under the registry lock. While one task runs for
 * a url, a second task for it returns at once. The running task hands the outcome to the entry's
 * listeners when it removes the entry. A file already in the cache is not fetched again.
 */
package com.dalmeria.sdk.media;

import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.download.DownloadRegistry;
import com.dalmeria.sdk.host.NativeAdHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads a video into the cache, once per url however many ads wait for it, and tells them.
 */
public final class MediaFetchTask implements Runnable {

    public static final int TIMEOUT_MILLIS = 15000;

    public final MediaCacheManager cacheManager;
    public final NativeAdHost host;
    public final String url;
    public final MediaLoadRequest request;

    public MediaFetchTask(MediaCacheManager cacheManager, NativeAdHost host, String url, MediaLoadRequest request) {
        this.cacheManager = cacheManager;
        this.host = host;
        this.url = url;
        this.request = request;
    }

    @Override
    public void run() {
        DownloadRegistry registry = cacheManager.registry;
        synchronized (registry.lock) {
            DownloadRegistry.Entry entry = registry.entryFor(url);
            // Another task is already fetching this url, and its end notifies the listeners for
            // the url.
            if (entry.running) {
                return;
            }
            entry.running = true;
        }
        File file = cacheManager.fileFor(url);
        AdErrorType error = null;
        // A file from an earlier download counts as cached: error stays null and the waiters get
        // it.
        if (!file.isFile()) {
            try {
                download(file);
            } catch (IOException e) {
                error = AdErrorType.MEDIA_LOAD_FAILED;
            }
        }
        ArrayList<Object> waiting;
        synchronized (registry.lock) {
            // Removing the entry under the lock lets the next task for this url start afresh, and
            // it also takes the list of listeners to notify.
            DownloadRegistry.Entry entry = registry.entries.remove(url);
            waiting = entry == null ? new ArrayList<>() : entry.listeners;
        }
        for (Object listener : waiting) {
            ((MediaLoadRequest) listener).onDone(error == null ? file : null, error);
        }
    }

    private void download(File file) throws IOException {
        // Data goes to a .part file and is renamed only once it is complete, so a cut download
        // never sits under the cache name.
        File partial = new File(file.getPath() + ".part");
        cacheManager.directory.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        if (!partial.renameTo(file)) {
            throw new IOException("can't keep " + file);
        }
    }
}
