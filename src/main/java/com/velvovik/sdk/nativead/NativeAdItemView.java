package com.velvovik.sdk.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/** A native ad's one-line text; it scrolls (marquee) once selected. */
public class NativeAdItemView extends TextView {
    public NativeAdItemView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
