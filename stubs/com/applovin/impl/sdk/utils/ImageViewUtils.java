// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static Object b(String p0, com.applovin.impl.sdk.l p1, android.widget.ImageView p2, android.net.Uri p3) {
        return null;
    }
    public static void e(com.applovin.impl.sdk.l p0, android.graphics.Bitmap p1, android.widget.ImageView p2) {
    }
}
