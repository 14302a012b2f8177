/*
 * Builds spinner progress bars and puts an activity window into sticky immersive fullscreen.
 */
package com.dalmeria.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import unnamed.CutoutModeCompat;

public abstract class UiHelper {

    /**
     * isSmall picks the small platform spinner style; isButton tints the indeterminate drawable
     * white.
     */
    public static ProgressBar createProgressBar(Context context, boolean isSmall, boolean isButton) {
        ProgressBar progressBar = new ProgressBar(context, null, isSmall ? android.R.attr.progressBarStyleSmall : android.R.attr.progressBarStyle);

        if (isButton) {
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            indeterminateDrawable.setTint(Color.WHITE);
        }

        return progressBar;
    }

    public static void applyImmersiveMode(Window activityWindow) {
        // From API 28, lp is passed to CutoutModeCompat.setCutoutMode, and setAttributes is needed
        // so that the window applies the changed params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activityWindow.getAttributes();
            CutoutModeCompat.setCutoutMode(lp);
            activityWindow.setAttributes(lp);
        }
        // Hides the status and navigation bars while laying content out behind them; with
        // IMMERSIVE_STICKY, a swipe shows the bars only briefly.
        activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
