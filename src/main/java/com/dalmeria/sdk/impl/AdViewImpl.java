package com.dalmeria.sdk.impl;

import com.dalmeria.sdk.widget.BaseAdView;

/**
 * What an ad view does; the view itself only holds it.
 */
public abstract class AdViewImpl {

    public final BaseAdView view;

    protected AdViewImpl(BaseAdView view) {
        this.view = view;
    }
}
