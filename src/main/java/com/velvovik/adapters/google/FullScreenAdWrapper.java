/*
 * Holds a loaded full-screen ad for showing and teardown. type selects whether ad is an AppOpenAd
 * (0) or an InterstitialAd (any other value). Showing attaches one FullScreenCallback as both the
 * content and paid-event listener, so show, dismiss, click, impression and revenue events reach
 * this ad unit's listener. Destroying detaches that callback and destroys the wrapper's ad.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class FullScreenAdWrapper extends MediationAdBase implements AdShowListener2 {

    public Object ad;
    public GoogleAdWrapper wrapper;
    /**
     * Fixed at construction. ad must match this value, since both methods cast ad by it without a
     * check.
     */
    public final int type;

    public FullScreenAdWrapper(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void destroy() {
        switch (type) {
            case 0:
                super.destroy();
                ((AppOpenAd) ad).setFullScreenContentCallback(null);
                GoogleAdWrapper googleWrapper = this.wrapper;
                if (googleWrapper != null) {
                    // The wrapper is nulled after its ad is destroyed, so a second destroy skips
                    // it.
                    googleWrapper.ad.destroy();
                }
                this.wrapper = null;
                return;

            default:
                super.destroy();
                ((InterstitialAd) ad).setFullScreenContentCallback(null);
                GoogleAdWrapper googleWrapper1 = this.wrapper;
                if (googleWrapper1 != null) {
                    googleWrapper1.ad.destroy();
                }
                this.wrapper = null;
                return;
        }
    }

    @Override
    public final void showScreen(AdCallback callback) {
        switch (type) {
            case 0:
                AppOpenAd fullScreenAd = (AppOpenAd) ad;
                Activity activity = callback.getActivity(this);
                // Without an activity the ad is not shown and no listener callback fires.
                if (activity == null) {
                    return;
                }
                // Kind 0 routes callbacks to this ad unit, with the wrapper as revenue source;
                // this holds for app open and interstitial alike.
                FullScreenCallback listener = new FullScreenCallback(0, this, wrapper);
                fullScreenAd.setFullScreenContentCallback(listener);
                fullScreenAd.setOnPaidEventListener(listener);
                fullScreenAd.setImmersiveMode(true);
                fullScreenAd.show(activity);
                return;

            default:
                InterstitialAd fullScreenAd1 = (InterstitialAd) ad;
                Activity activity1 = callback.getActivity(this);
                if (activity1 == null) {
                    return;
                }
                FullScreenCallback listener1 = new FullScreenCallback(0, this, wrapper);
                fullScreenAd1.setFullScreenContentCallback(listener1);
                fullScreenAd1.setOnPaidEventListener(listener1);
                fullScreenAd1.setImmersiveMode(true);
                fullScreenAd1.show(activity1);
                return;
        }
    }
}
