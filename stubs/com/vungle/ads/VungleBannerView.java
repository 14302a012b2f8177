// Stand-in for Vungle's banner view.
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBannerView extends FrameLayout {
    public VungleBannerView(Context context) {
        super(context);
    }

    public void finishAd() {
        removeAllViews();
    }
}
