// Stand-in for a Mintegral SDK internal settings manager; it keeps the app id it was given.
package com.mbridge.msdk.config.manager;

import android.content.Context;

public class a {
    public String appId;

    public static void b(a manager, Context context, String appId) {
        manager.appId = appId;
    }
}
