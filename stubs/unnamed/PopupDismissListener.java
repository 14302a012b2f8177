// Stand-in for appcompat's PopupMenu dismiss listener (decompiler name PopupDismissListener), doing nothing.
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
