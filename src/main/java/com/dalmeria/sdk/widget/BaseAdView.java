package com.dalmeria.sdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalmeria.sdk.impl.AdViewImpl;

/**
 * A view that shows an ad through its {@link AdViewImpl}, made on first use.
 */
public abstract class BaseAdView extends FrameLayout {

    private AdViewImpl viewImpl;

    public BaseAdView(Context context) {
        super(context);
    }

    public final synchronized AdViewImpl getViewImpl() {
        if (viewImpl == null) {
            viewImpl = createViewImpl();
        }
        return viewImpl;
    }

    public abstract AdViewImpl createViewImpl();
}
