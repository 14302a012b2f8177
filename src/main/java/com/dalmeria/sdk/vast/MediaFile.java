/*
 * One playable video chosen by the VAST parser; its width and height are 0 when the document's
 * attributes are missing or not numbers.
 */
package com.dalmeria.sdk.vast;

/**
 * A video file of a VAST ad.
 */
public final class MediaFile {

    public final String url;
    public final String type;
    public final int width;
    public final int height;

    public MediaFile(String url, String type, int width, int height) {
        this.url = url;
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
