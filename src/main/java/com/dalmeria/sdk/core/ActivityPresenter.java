package com.dalmeria.sdk.core;

import android.app.Activity;

/**
 * A sheet of the SDK shown in the host {@link com.dalmeria.sdk.AdActivity}.
 */
public abstract class ActivityPresenter {

    public final Activity activity;

    public ActivityPresenter(Activity activity) {
        this.activity = activity;
    }

    public abstract void showFeedback();

    public abstract void unregister();
}
