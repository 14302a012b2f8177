/*
 * Chooses a scroll helper for a NestedScrollView at construction time: ApiLevel35ScrollHelper on
 * API 35 and above, otherwise a LegacyScrollHelper built with 29.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {

    public final ScrollHelper helper;

    public NestedScrollHelper(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            helper = new ApiLevel35ScrollHelper(view);
        } else {
            helper = new LegacyScrollHelper(29);
        }
    }
}
