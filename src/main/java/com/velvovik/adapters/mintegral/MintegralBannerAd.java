package com.velvovik.adapters.mintegral;

import android.view.View;

/**
 * The Mintegral adapter's banner, as MainThreadTask kind 10 reaches it: its banner view and the
 * task still pending for it (the adapter has no banner load in this build).
 */
public class MintegralBannerAd {
    public Runnable pendingTask;
    public View bannerView;
}
