// Stand-in for the Maticoo SDK's native media view: a solid-colour box.
package com.zmaticoo.sdk.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0, 150, 136));
    }
}
