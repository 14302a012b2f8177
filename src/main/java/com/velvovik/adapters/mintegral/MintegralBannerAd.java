// Stand-in for the Mintegral adapter's banner (missing with the Mintegral adapter's issue): its view and pending task.
package com.velvovik.adapters.mintegral;

import android.view.View;

public class MintegralBannerAd {
    public Runnable pendingTask;
    public View bannerView;
}
