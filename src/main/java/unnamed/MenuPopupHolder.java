/*
 * Sets up a popup menu anchored to a view. It builds a menu model wired to a dispatch callback,
 * then a helper for that model with the given gravity and a dismiss listener. The holder keeps the
 * anchor, the model and the helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import search.find.hidden.object.games.finding.picture.seek.free.R;

public final class MenuPopupHolder {
    public final View anchor;
    public final MenuPopupHelper popupHelper;
    public final MenuModel popupMenu;

    public MenuPopupHolder(Context context, View view, int i) {
        this.anchor = view;
        MenuModel menu = new MenuModel(context);
        this.popupMenu = menu;
        menu.callback = new DispatchCallback(this, 23);
        MenuPopupHelper helper = new MenuPopupHelper(context, menu, view, false, R.attr.popupMenuStyle, 0);
        this.popupHelper = helper;
        helper.gravity = i;
        helper.dismissListener = new PopupDismissListener();
    }
}
