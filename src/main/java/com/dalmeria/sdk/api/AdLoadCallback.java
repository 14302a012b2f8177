package com.dalmeria.sdk.api;

import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.host.NativeAdHost;

/**
 * Hears whether a video ad (its VAST and its video) loaded; called on a background thread.
 */
public interface AdLoadCallback {

    void onLoaded(NativeAdHost host);

    void onLoadFailed(AdErrorType error);
}
