package com.dalmeria.sdk.message;

/**
 * An image of an ad: its url and type.
 */
public final class AdImageInfo {

    public final String url;
    public final String mimeType;

    public AdImageInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }
}
