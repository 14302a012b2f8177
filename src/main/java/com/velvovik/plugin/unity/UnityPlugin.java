package com.velvovik.plugin.unity;

import android.app.Activity;

import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.sdk.base.CASExecutors;

import java.util.concurrent.Executor;

import unnamed.DispatchTask;
import unnamed.UnityInitRequest;

/** The game's side of the plugin: its callbacks run on the main thread. */
public final class UnityPlugin {
    public static final Executor callbackExecutor = CASExecutors::runOnMain;

    private UnityPlugin() {
    }

    /** The game's init call: the mediation's init step (DispatchTask 21) for casId, in the background. */
    public static void initialize(Activity activity, String casId, UnityInitRequest request) {
        ActivityContext context = new ActivityContext(casId);
        context.attach(activity);
        CASExecutors.backgroundHandler.post(new DispatchTask(21, request, context, activity));
    }
}
