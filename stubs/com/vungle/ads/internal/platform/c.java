// Stand-in for a Vungle SDK internal platform helper; it hands the callback nothing and keeps it.
package com.vungle.ads.internal.platform;

import unnamed.PlatformCallback;

public class c {
    public PlatformCallback callback;

    public static void a(c platform, PlatformCallback callback) {
        platform.callback = callback;
    }
}
