// Stand-in for AppLovin's SDK utilities: the ad size type MaxAdFormat hands out, and px to dp.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class Size {
        public static final Size ZERO = new Size(0, 0);

        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
