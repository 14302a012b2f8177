package com.velvovik.mediation.core;

import android.view.View;

import com.velvovik.internal.content.ImpressionTracker;
import com.velvovik.mediation.api.AdCallback;

/** An ad that counts its impression itself once its view was seen. */
public abstract class ImpressionAd extends MediationAdBase {
    /** The tracker that watches the ad's view; set while it runs. */
    public Object impressionTracker;

    /** The ad's view was seen: the impression is reported. */
    public void onViewImpression(View view) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdEvent(this);
    }

    /** The ad counts its impression itself, when view is seen. */
    public void overrideImpressionHandling(View view) {
        impressionTracker = new ImpressionTracker(view, this);
    }
}
