/*
 * Holds an immutable ad width and height in dp; DEFAULT is 320 by 50, which BannerAd uses when a
 * bid lacks "w" or "h".
 */
package com.dalmeria.sdk;

/**
 * An ad size in dp.
 */
public final class AdSize {

    public static final AdSize DEFAULT = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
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
