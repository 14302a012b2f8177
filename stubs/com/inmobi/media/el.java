// Stand-in for an InMobi SDK internal image binder: it clears the view until the image arrives.
package com.inmobi.media;

import android.widget.ImageView;

import unnamed.ImageLoadRequest;

public class el {
    public static void a(hl cache, ImageView view, ImageLoadRequest request) {
        view.setImageDrawable(null);
    }
}
