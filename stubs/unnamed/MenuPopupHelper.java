// Stand-in for appcompat's menu popup helper (decompiler name MenuPopupHelper): what it shows, where, in which style, and who hears the dismiss.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class MenuPopupHelper {
    public final Context context;
    public final MenuModel menu;
    public final View anchor;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public int gravity = Gravity.START;
    public PopupWindow.OnDismissListener dismissListener;

    public MenuPopupHelper(Context context, MenuModel menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }
}
