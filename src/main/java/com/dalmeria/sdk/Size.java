/*
 * Immutable integer width and height pair with value equality, plus a static helper that scales a
 * source size to fit inside a bounding box while keeping its aspect ratio.
 */
package com.dalmeria.sdk;

import unnamed.StringBuilderUtils;

public class Size {
    public static final Size ZERO = new Size(0, 0);
    public final int width;

    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.join(this.width, this.height, "x");
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Size) {
            Size size = (Size) object;
            if (size.height == height && size.width == width) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal sizes give equal hashes because equals compares both fields. For example, 320x50
        // hashes to 31*320+50 = 9970.
        return 31 * width + height;
    }

    /**
     * Scales width x height to maxWidth, or to maxHeight when the scaled height would exceed it,
     * keeping the aspect ratio.
     */
    public static Size fitWithin(int width, int height, int maxWidth, int maxHeight) {
        float fwidth;
        float fheight;
        fwidth = (float) maxWidth;
        fheight = (fwidth / (float) width) * (float) height;
        // Example: fitting 320x50 into 640x90 first gives height 640/320*50 = 100. That exceeds
        // 90, so width becomes 90/50*320 = 576 and the result is 576x90. The final int casts drop
        // any fraction.
        if (fheight > (float) maxHeight) {
            fwidth = ((float) maxHeight / (float) height) * (float) width;
            fheight = (float) maxHeight;
        }
        return new Size((int) fwidth, (int) fheight);
    }

}
