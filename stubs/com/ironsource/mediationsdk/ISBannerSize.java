// Stand-in for the ironSource SDK's banner sizes.
package com.ironsource.mediationsdk;

/**
 * Unlike ironSource's class: public fields, no getters, no SMART.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER", 320, 50);
    public static final ISBannerSize LARGE = new ISBannerSize("LARGE", 320, 90);
    public static final ISBannerSize RECTANGLE = new ISBannerSize("RECTANGLE", 300, 250);
    public final String description;
    public final int width;
    public final int height;

    public ISBannerSize(String description, int width, int height) {
        this.description = description;
        this.width = width;
        this.height = height;
    }
}
