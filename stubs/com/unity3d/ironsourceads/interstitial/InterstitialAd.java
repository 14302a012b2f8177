// Stand-in for the ironSource ads API's interstitial ad: shown once, as a plain screen.
package com.unity3d.ironsourceads.interstitial;

import android.app.Activity;

import com.ironsource.environment.AdScreen;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

public class InterstitialAd {
    private final String instanceId;
    private final AdInfo adInfo;
    private InterstitialAdListener listener;
    private boolean ready = true;

    InterstitialAd(String instanceId, AdInfo adInfo) {
        this.instanceId = instanceId;
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReadyToShow() {
        return ready;
    }

    public void show(Activity activity) {
        InterstitialAdListener l = listener;
        if (!ready) {
            if (l != null) l.onInterstitialAdFailedToShow(this, new IronSourceError(520, "No ad to show"));
            return;
        }
        ready = false;
        AdScreen.show(activity, "ironSource ads interstitial " + instanceId, false,
                () -> { if (listener != null) listener.onInterstitialAdClicked(this); }, null,
                () -> { if (listener != null) listener.onInterstitialAdDismissed(this); });
        if (l != null) l.onInterstitialAdShown(this);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
