// Stand-in for androidx.core's ViewCompat: the window-insets listener, on the platform's listener.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((target, insets) -> {
            WindowInsetsCompat result = listener.onApplyWindowInsets(target,
                    WindowInsetsCompat.toWindowInsetsCompat(insets));
            return result.toWindowInsets();
        });
    }
}
