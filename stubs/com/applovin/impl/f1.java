// Stand-in for an AppLovin SDK internal view helper: it puts the view in the container.
package com.applovin.impl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class f1 {
    public static void a(f1 helper, View view, FrameLayout container, ViewTreeObserver observer, com.inmobi.media.gr extra) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
