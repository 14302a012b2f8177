package unnamed;

import android.annotation.TargetApi;
import android.view.WindowManager;

/**
 * Lets a window draw into the display cutout on the short edges (API 28+).
 */
public final class CutoutModeCompat {

    private CutoutModeCompat() {
    }

    @TargetApi(28)
    public static void setCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
