package com.velvovik.internal.consent;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** Places the sheet: state 3 expanded (all of its content), 4 collapsed (its top part). */
public final class SheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private final ConsentSheetDialog dialog;
    public boolean draggable = true;
    public int state = STATE_COLLAPSED;
    /** The drag helper settling the sheet and the sheet's view; null while the sheet does not settle. */
    public unnamed.SettleHelper settleHelper;
    public java.lang.ref.Reference<android.view.View> viewRef;

    SheetBehavior(ConsentSheetDialog dialog) {
        this.dialog = dialog;
    }

    public void setState(int state) {
        this.state = state;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                state == STATE_EXPANDED ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : dialog.getContext().getResources().getDisplayMetrics().heightPixels / 3);
    }
}
