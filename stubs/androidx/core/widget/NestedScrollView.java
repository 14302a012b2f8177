// Stand-in for androidx.core's NestedScrollView (androidx, not on Maven Central): a scrolling frame.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
