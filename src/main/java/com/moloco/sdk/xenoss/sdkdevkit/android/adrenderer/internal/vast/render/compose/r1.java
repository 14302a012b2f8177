package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.content.SharedPreferences;

import com.vungle.ads.VungleError;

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

    /** Gives a request its timeout in milliseconds. */
    public static void n(unnamed.fq1 builder, long timeoutMillis) {
        builder.timeoutMillis = timeoutMillis;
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

    /** The mediation's error for a Vungle load or play error. */
    public static AdError2 D(VungleError error) {
        switch (error.getCode()) {
            case VungleError.SDK_NOT_INITIALIZED:
                return AdError2.NOT_INITIALIZED;
            case VungleError.INVALID_APP_ID:
            case VungleError.INVALID_PLACEMENT_ID:
                return new AdError2(10, error.getErrorMessage());
            case VungleError.AD_NOT_LOADED:
                return AdError2.NOT_READY;
            default:
                return new AdError2(0, error.getErrorMessage() + " (c" + error.getCode() + ")");
        }
    }
}
