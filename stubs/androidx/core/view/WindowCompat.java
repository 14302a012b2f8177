// Stand-in for androidx.core's WindowCompat.
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
    private WindowCompat() {
    }

    /**
     * This calls the platform method directly, which exists only from API 30, while androidx falls
     * back to system UI flags on older versions.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
