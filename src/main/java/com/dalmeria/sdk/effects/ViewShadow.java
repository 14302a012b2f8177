package com.dalmeria.sdk.effects;

import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives a view a drop shadow of the given size.
 */
public final class ViewShadow {

    private ViewShadow() {
    }

    public static void apply(View view, int radiusPx) {
        view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        view.setElevation(radiusPx);
    }
}
