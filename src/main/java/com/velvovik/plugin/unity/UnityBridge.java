package com.velvovik.plugin.unity;

import unnamed.UnityListener;

/**
 * Sends an ad's event to the game. Events: 1 loaded, 2 failed to load, 3 shown, 4 impression,
 * 5 show failed, 6 clicked, 7 reward, 8 closed, 10 initialized.
 */
public final class UnityBridge {
    private UnityBridge() {
    }

    public static void send(UnityListener target, int event, Object payload, int code) {
        UnityPlugin.callbackExecutor.execute(() -> target.handleWork(event, payload, code));
    }
}
