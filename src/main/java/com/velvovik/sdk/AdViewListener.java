package com.velvovik.sdk;

import com.velvovik.internal.content.AdInfo2;

/** Told of each impression of the ads of a placement, with what the ad earned. */
public interface AdViewListener {
    void onAdImpression(AdInfo2 ad);
}
