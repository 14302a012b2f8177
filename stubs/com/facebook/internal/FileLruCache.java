// Stand-in for the Facebook SDK's file cache: it deletes the files it is handed.
package com.facebook.internal;

import java.io.File;

public class FileLruCache {
    public final File directory;

    public FileLruCache(File directory) {
        this.directory = directory;
    }

    public static void a(File[] files) {
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    public static void b(FileLruCache cache) {
        a(cache.directory.listFiles());
    }
}
