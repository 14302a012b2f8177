package unnamed;

import android.content.Context;

/**
 * A banner size in dp. Mode 0 is a fixed size, 1 an adaptive banner anchored to the screen edge
 * (its height follows from the width) and 2 an inline adaptive banner.
 */
public final class AdSize2 {
    public static final AdSize2 BANNER = new AdSize2(320, 50, 0);
    public static final AdSize2 LEADERBOARD = new AdSize2(728, 90, 0);
    public static final AdSize2 MEDIUM_RECTANGLE = new AdSize2(300, 250, 0);

    public final int width;
    public final int height;
    public final int mode;

    public AdSize2(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    /** An anchored adaptive banner as wide as width dp: 50 dp high below 468 dp, 90 dp from 728. */
    public static AdSize2 adaptive(int width) {
        return new AdSize2(width, width >= 728 ? 90 : width >= 468 ? 60 : 50, 1);
    }

    public boolean isAdaptive() {
        return mode == 1;
    }

    public boolean isInline() {
        return mode == 2;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    /** The largest standard size that fits in this one; a smaller size stays as it is. */
    public AdSize2 normalized() {
        if (width >= MEDIUM_RECTANGLE.width && height >= MEDIUM_RECTANGLE.height) return MEDIUM_RECTANGLE;
        if (width >= LEADERBOARD.width && height >= LEADERBOARD.height) return LEADERBOARD;
        if (width >= BANNER.width && height >= BANNER.height) return BANNER;
        return this;
    }

    public int widthPixels(Context context) {
        return (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int heightPixels(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize2)) return false;
        AdSize2 size = (AdSize2) other;
        return size.width == width && size.height == height && size.mode == mode;
    }

    @Override
    public int hashCode() {
        return (width * 31 + height) * 31 + mode;
    }

    @Override
    public String toString() {
        return width + "x" + height + (mode == 1 ? " adaptive" : mode == 2 ? " inline" : "");
    }
}
