// Stand-in for androidx.core's API 35 scroll feedback helper (decompiler name ApiLevel35ScrollHelper): the view it serves.
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class ApiLevel35ScrollHelper implements ScrollHelper {
    public final NestedScrollView view;

    public ApiLevel35ScrollHelper(NestedScrollView view) {
        this.view = view;
    }
}
