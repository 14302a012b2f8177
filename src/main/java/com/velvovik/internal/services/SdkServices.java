package com.velvovik.internal.services;

import android.app.Activity;
import android.content.Context;

/** The app context and Activity as the adapters ask for them. */
public interface SdkServices {
    Context appContext();

    Activity currentActivity();
}
