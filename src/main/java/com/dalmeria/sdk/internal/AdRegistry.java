/*
 * Keeps the full-screen ads being shown in a static map keyed by their session key, so a screen
 * can look up its controller from the key in its intent. A controller's destroy removes it, and
 * every access synchronizes on the map.
 */
package com.dalmeria.sdk.internal;

import android.content.Intent;

import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.core.IntentKeys;

import java.util.WeakHashMap;

/**
 * The full-screen ads being shown, found by the key in their screen's intent.
 */
public final class AdRegistry {

    public static final WeakHashMap<AdSessionKey, InterstitialController> cache = new WeakHashMap<>();

    private AdRegistry() {
    }

    public static void put(InterstitialController controller) {
        synchronized (cache) {
            cache.put(controller.key, controller);
        }
    }

    public static void remove(AdSessionKey key) {
        synchronized (cache) {
            cache.remove(key);
        }
    }

    public static InterstitialController fromIntent(Intent intent) {
        AdSessionKey key = IntentKeys.fromIntent(intent);
        synchronized (cache) {
            // Null comes back both for an intent without a key and for a key with no registered
            // controller.
            return key == null ? null : cache.get(key);
        }
    }
}
