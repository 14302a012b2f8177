// Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer): only what the game's
// plugin calls. A message sent to the game's scripts is shown in the player's text line and the log.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public final class UnityPlayer {
    /** The engine's activity, on screen while the game runs. */
    public static Activity currentActivity;

    private UnityPlayer() {
    }

    /** Hands message to method of the scene's gameObject; here the player shows and logs it. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + ": " + message;
        Log.i("Unity", line);
        if (currentActivity instanceof UnityPlayerActivity) {
            ((UnityPlayerActivity) currentActivity).showMessage(line);
        }
    }
}
