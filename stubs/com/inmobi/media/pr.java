// Stand-in for an InMobi SDK internal lambda class (pr) that a shared helper uses; kind 19 ends a
// fade out: the view is hidden and the callback told.
package com.inmobi.media;

import android.view.View;

import unnamed.VisibilityCallback;

public final class pr implements Runnable {
    private final int kind;
    private final View view;
    private final VisibilityCallback callback;

    public pr(int kind, View view, VisibilityCallback callback) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 19) {
            view.setVisibility(View.GONE);
            callback.onVisibilityChanged(false);
        }
    }
}
