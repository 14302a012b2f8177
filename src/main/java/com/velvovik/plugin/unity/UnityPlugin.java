package com.velvovik.plugin.unity;

import com.velvovik.sdk.base.CASExecutors;

import java.util.concurrent.Executor;

/** The game's side of the plugin: its callbacks run on the main thread. */
public final class UnityPlugin {
    public static final Executor callbackExecutor = CASExecutors::runOnMain;

    private UnityPlugin() {
    }
}
