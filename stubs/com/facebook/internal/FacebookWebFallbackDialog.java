// Stand-in for the Facebook SDK's web fallback dialog.
package com.facebook.internal;

public class FacebookWebFallbackDialog {
    public boolean dismissed;

    public static void d(FacebookWebFallbackDialog dialog) {
        dialog.dismissed = true;
    }
}
