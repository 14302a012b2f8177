// Stand-in for Meta Audience Network: a native ad's media, a solid-colour view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(24, 60, 120));
    }
}
