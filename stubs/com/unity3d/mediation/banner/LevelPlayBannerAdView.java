// Stand-in for LevelPlay's banner view: a plain container that is emptied when destroyed.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
