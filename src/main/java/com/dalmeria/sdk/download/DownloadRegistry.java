package com.dalmeria.sdk.download;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The downloads under way, by url, with who waits for each.
 */
public final class DownloadRegistry {

    /** A url's download: whether it runs and who waits for it. */
    public static final class Entry {
        public final ArrayList<Object> listeners = new ArrayList<>();
        public boolean running;
    }

    public final Object lock = new Object();
    public final HashMap<String, Entry> entries = new HashMap<>();

    /** The url's entry, made when missing; call it under {@link #lock}. */
    public Entry entryFor(String url) {
        Entry entry = entries.get(url);
        if (entry == null) {
            entry = new Entry();
            entries.put(url, entry);
        }
        return entry;
    }
}
