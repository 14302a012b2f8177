package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** Mediation string helpers that callers reach under this name. */
public final class r1 {
    private r1() {
    }

    /** A builder holding text followed by one character. */
    public static StringBuilder M(String text, char suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
