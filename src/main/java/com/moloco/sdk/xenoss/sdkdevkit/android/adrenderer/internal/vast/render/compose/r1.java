package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.content.SharedPreferences;

import unnamed.AdError2;

/** Mediation helpers that callers reach under this name. */
public final class r1 {
    private r1() {
    }

    /** The mediation's error for a Solrivia SDK error message; one naming HTTP 204 (no content) is no fill. */
    public static AdError2 F(String message) {
        return message != null && message.contains("204") ? AdError2.NO_FILL : new AdError2(message);
    }

    /** The mediation error of a Maticoo SDK error. */
    public static AdError2 E(com.zmaticoo.sdk.flow.model.ComponentError error) {
        return new AdError2(error.toString());
    }

    /** The mediation error of a Vungle SDK error. */
    public static AdError2 D(com.vungle.ads.VungleError error) {
        return new AdError2(error.getCode() + ": " + error.getMessage());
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
