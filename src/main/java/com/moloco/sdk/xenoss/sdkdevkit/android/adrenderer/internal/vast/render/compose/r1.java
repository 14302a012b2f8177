package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.content.SharedPreferences;

/** Mediation helpers that callers reach under this name. */
public final class r1 {
    private r1() {
    }

    /** The mediation's error for a Solrivia SDK error message; one naming HTTP 204 (no content) is no fill. */
    public static unnamed.AdError2 F(String message) {
        return message != null && message.contains("204") ? unnamed.AdError2.NO_FILL : new unnamed.AdError2(message);
    }

    /** A builder holding text followed by one character. */
    public static StringBuilder M(String text, char suffix) {
        return new StringBuilder(text).append(suffix);
    }

    /** Removes, in editor, every cached-settings stamp ("adsremote...") of the CAS id key. */
    public static void N(SharedPreferences.Editor editor, SharedPreferences preferences, String key) {
        for (String name : preferences.getAll().keySet()) {
            if (name.startsWith("adsremote") && name.endsWith(key)) {
                editor.remove(name);
            }
        }
    }
}
