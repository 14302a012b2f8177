// Stand-in for a Yandex ads SDK internal view helper: it shows or hides the view.
package yads;

import android.view.View;
import android.view.ViewGroup;

public class va {
    public static void b(ViewGroup view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
