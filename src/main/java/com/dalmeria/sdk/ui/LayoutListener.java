/*
 * Wraps another layout listener so that it fires only on the first global layout after it is added
 * to a view's tree observer.
 */
package com.dalmeria.sdk.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hears a view's next layout once, then stops listening.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself before calling the delegate keeps a layout that the delegate triggers
        // from calling it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener.onGlobalLayout();
    }
}
