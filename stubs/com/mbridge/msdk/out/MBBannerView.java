// Stand-in for Mintegral's banner view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    public MBBannerView(Context context) {
        super(context);
    }

    /**
     * This only removes the child views; the real banner also releases its loaded ad.
     */
    public void release() {
        removeAllViews();
    }
}
