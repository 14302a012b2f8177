package com.dalmeria.sdk.core.landing;

import android.view.MotionEvent;
import android.view.View;

/**
 * Notes that the user touched the landing page, which lets the page open another app.
 */
public final class WebViewTouchListener implements View.OnTouchListener {

    public static final int TOUCHED = 1;

    public final WebViewActivityImpl page;

    public WebViewTouchListener(WebViewActivityImpl page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            page.pendingCode = TOUCHED;
        }
        return false;
    }
}
