package com.velvovik.adapters.google;

import com.google.android.gms.ads.AdListener;
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;

/** A banner view's listener; it keeps the bridge's ad the banner came from, destroyed with the view. */
public class GoogleAdListener extends AdListener {
    public GoogleAdWrapper wrapper;
}
