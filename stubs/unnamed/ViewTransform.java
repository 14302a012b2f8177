// Stand-in for Compose UI's view-to-window matrix interface that the decompiler left under the unnamed package.
package unnamed;

import android.view.View;

public interface ViewTransform {
    void mapToWindow(View view, float[] matrix);
}
