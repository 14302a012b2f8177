// Stand-in for the Vungle SDK: a banner size in dp.
package com.vungle.ads;

public final class VungleAdSize {
    /**
     * Unlike the Vungle SDK, this stub has no BANNER_SHORT (300x50) size.
     */
    public static final VungleAdSize BANNER = new VungleAdSize(320, 50);
    public static final VungleAdSize BANNER_LEADERBOARD = new VungleAdSize(728, 90);
    public static final VungleAdSize MREC = new VungleAdSize(300, 250);
    public static final Companion Companion = new Companion();

    public final int width;
    public final int height;

    private VungleAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static final class Companion {
        public VungleAdSize getAdSizeWithWidthAndHeight(int width, int height) {
            return new VungleAdSize(width, height);
        }
    }
}
