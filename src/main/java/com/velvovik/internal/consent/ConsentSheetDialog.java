package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/** A dialog that sits at the bottom of the screen, as wide as the screen. */
public final class ConsentSheetDialog extends Dialog {
    /** Whether dismissing slides the sheet out. */
    public boolean animateDismiss;
    public SheetBehavior behavior;

    public ConsentSheetDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Makes the behaviour that places the sheet. */
    public void createBehavior() {
        behavior = new SheetBehavior(this);
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (animateDismiss && window != null) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        super.dismiss();
    }
}
