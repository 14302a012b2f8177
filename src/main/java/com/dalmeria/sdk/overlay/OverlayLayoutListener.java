package com.dalmeria.sdk.overlay;

import android.view.ViewTreeObserver;

import com.dalmeria.sdk.ui.CutoutLayoutUtils;

/**
 * Once an overlay is laid out, moves its button out of the display cutout.
 */
public final class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /** The button's corner: top right. */
    public static final int ALIGN_TOP_RIGHT = 2;

    public final AdOverlay overlay;

    public OverlayLayoutListener(AdOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onGlobalLayout() {
        if (overlay.closeButton != null) {
            CutoutLayoutUtils.placeAboveCutout(overlay.closeButton, null, ALIGN_TOP_RIGHT, null);
        }
    }
}
