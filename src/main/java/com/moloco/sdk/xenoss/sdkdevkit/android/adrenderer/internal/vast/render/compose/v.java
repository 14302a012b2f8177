package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/** Mediation helpers that callers reach under this name: full-screen windows and gzip. */
public final class v {
    private v() {
    }

    /** Lets window fill the screen, into the display cutout too. */
    public static void L(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    /** The bytes packed with gzip. */
    public static byte[] R(byte[] data) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(data.length);
        try (GZIPOutputStream gzip = new GZIPOutputStream(output)) {
            gzip.write(data);
        }
        return output.toByteArray();
    }

    /** An ironSource error as the mediation's: no fill, not initialized, a bad instance, else its message. */
    public static unnamed.AdError2 E(com.ironsource.mediationsdk.logger.IronSourceError error) {
        switch (error.getErrorCode()) {
            case 509:
                return unnamed.AdError2.NO_FILL;
            case 508:
                return unnamed.AdError2.NOT_INITIALIZED;
            case 510:
                return new unnamed.AdError2(10, error.getErrorMessage());
            default:
                return new unnamed.AdError2(0, error.getErrorMessage());
        }
    }

    /** Sets a value on MAX's loaded ad, such as the size of its view. */
    public static void M(com.applovin.impl.c3 ad, String key, int value) {
        ad.extras.put(key, value);
    }
}
