package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The app's context and its Activity on screen. */
public interface ContextService {
    Application getApplication();

    Context getContext();

    /** The resumed Activity, or null. */
    Activity getActivity();
}
