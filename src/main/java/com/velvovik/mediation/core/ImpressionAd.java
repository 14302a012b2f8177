package com.velvovik.mediation.core;

import android.view.View;

/** An ad that counts its impression itself once its view was seen. */
public abstract class ImpressionAd extends MediationAdBase {
    /** The tracker that watches the ad's view; set while it runs. */
    public Object impressionTracker;

    public abstract void onViewImpression(View view);
}
