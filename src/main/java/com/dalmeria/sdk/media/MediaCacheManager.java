/*
 * Maps each media url to a file in the dalmeria_media folder of the app's cache dir, and holds the
 * shared registry of downloads under way.
 */
package com.dalmeria.sdk.media;

import android.content.Context;

import com.dalmeria.sdk.download.DownloadRegistry;
import com.dalmeria.sdk.ui.HexEncoder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The video cache: one file per url in the app's cache folder, and the downloads under way.
 */
public final class MediaCacheManager {

    public final File directory;
    public final DownloadRegistry registry = new DownloadRegistry();

    public MediaCacheManager(Context context) {
        this.directory = new File(context.getCacheDir(), "dalmeria_media");
    }

    public File fileFor(String url) {
        try {
            // The file name is the hex form of the SHA-1 of the url's UTF-8 bytes, so the same url
            // always maps to the same file.
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(directory, HexEncoder.encode(hash));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide SHA-1, so this turns a checked exception into an
            // unchecked one that should not occur.
            throw new IllegalStateException(e);
        }
    }
}
