/*
 * Request object for a screen ad: a loader carrying the format, the unit id and an optional Unity
 * bridge holder. It treats a session event as a load completion.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoadCallback;

import unnamed.MultiPurposeHolder;

public final class ScreenAdContent extends BaseAdLoader implements InterstitialCallback,
        LoadCallback,
        AdLoadRequest {

    /**
     * ScreenAd.getUnityAd reads this; while it is null, every UnityBridge branch in ScreenAd is
     * skipped.
     */
    public MultiPurposeHolder unityAd;

    public ScreenAdContent(int format, String adUnitId) {
        super(format, adUnitId);
        // Priority is set to 0 for every screen ad request.
        priority = 0;
    }

    @Override
    public final void onSessionEvent(AdShowListener2 listener) {
        listener.getClass();
        // A session event is forwarded as onAdLoaded with a null second argument.
        this.onAdLoaded(listener, null);
    }
}
