// Stand-in for the Bigo Ads SDK: a banner size in dp.
package sg.bigo.ads.api;

import android.app.Activity;
import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getAdaptiveAdSize(Activity activity, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
