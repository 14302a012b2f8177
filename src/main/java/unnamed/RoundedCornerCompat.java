/*
 * Reads each screen corner's rounding from a WindowInsets, one getter per corner, each passing the
 * platform's position constant to getRoundedCorner.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.RoundedCorner;
import android.view.WindowInsets;

/**
 * The screen's rounded corners from window insets (API 31+); null where the screen has none.
 */
@TargetApi(31)
public final class RoundedCornerCompat {

    private RoundedCornerCompat() {
    }

    /**
     * A null insets yields null, the same as a corner that is not rounded, so callers can't tell
     * the two apart.
     */
    public static RoundedCorner getTopLeft(WindowInsets insets) {
        return insets == null ? null : insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRight(WindowInsets insets) {
        return insets == null ? null : insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getBottomLeft(WindowInsets insets) {
        return insets == null ? null : insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    public static RoundedCorner getBottomRight(WindowInsets insets) {
        return insets == null ? null : insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }
}
