package com.dalmeria.sdk.ad;

import com.dalmeria.sdk.core.AdSessionKey;

import java.util.HashMap;

/**
 * One ad load: the ad's key and the steps it passed (a step mark is true when it went well).
 */
public final class LoadSession {

    public final AdSessionKey key;
    public final HashMap<String, Boolean> marks = new HashMap<>();

    public LoadSession(AdSessionKey key) {
        this.key = key;
    }

    public synchronized boolean hasMark(String step) {
        return marks.containsKey(step);
    }

    public synchronized void mark(String step, boolean success) {
        marks.put(step, success);
    }
}
