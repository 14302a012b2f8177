/*
 * Gives a button a solid rounded background and white text in code, without a drawable resource.
 */
package com.dalmeria.sdk.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

/**
 * The SDK's call-to-action look: white text on a rounded blue button.
 */
public final class ButtonStyler {

    public static final int BLUE = 0xFF1565C0;

    private ButtonStyler() {
    }

    public static void apply(Button button) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(BLUE);
        // The radius is 24 dp converted to pixels, e.g. 72 px at density 3.
        background.setCornerRadius(button.getResources().getDisplayMetrics().density * 24);
        button.setBackground(background);
        button.setTextColor(Color.WHITE);
    }
}
