/*
 * Collects the request fields and makes one AdRequest2; after build, touch throws, so a second
 * build fails.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.ExceptionFactory;

/**
 * Builds an {@link AdRequest2}; a builder serves one message.
 */
public final class AdRequestBuilder2 extends ExceptionFactory {

    public String appId = "";
    public String adUnit = "";
    public String slot = "";
    public int adType;
    public int attempt;
    public int timeout;
    public boolean built;

    /** Called after each change: a built builder takes none. */
    public void touch() {
        // Throws once built is set; build calls it first, so only the first build gets through.
        if (built) {
            throw new IllegalStateException("AdRequestBuilder2 already built");
        }
    }

    /**
     * Goes through build, so it also counts as the one allowed build.
     */
    public AdRequest2 toRequest() {
        return build();
    }

    public AdRequest2 build() {
        touch();
        built = true;
        AdRequest2 request = new AdRequest2(this);
        request.appId = appId;
        request.adUnit = adUnit;
        request.slot = slot;
        request.adType = adType;
        request.attempt = attempt;
        request.timeout = timeout;
        return request;
    }
}
