// Stand-in for the ironSource ads API's rewarded ad: shown once; the reward is earned after the
// screen's video time.
package com.unity3d.ironsourceads.rewarded;

import android.app.Activity;

import com.ironsource.environment.AdScreen;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

public class RewardedAd {
    private final String instanceId;
    private final AdInfo adInfo;
    private RewardedAdListener listener;
    private boolean ready = true;

    RewardedAd(String instanceId, AdInfo adInfo) {
        this.instanceId = instanceId;
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReadyToShow() {
        return ready;
    }

    public void show(Activity activity) {
        RewardedAdListener l = listener;
        if (!ready) {
            if (l != null) l.onRewardedAdFailedToShow(this, new IronSourceError(520, "No ad to show"));
            return;
        }
        ready = false;
        // Shows a plain screen rather than the creative from the bid's markup, which the
        // ironSource SDK renders.
        AdScreen.show(activity, "ironSource ads rewarded " + instanceId, true,
                () -> { if (listener != null) listener.onRewardedAdClicked(this); },
                () -> { if (listener != null) listener.onUserEarnedReward(this); },
                () -> { if (listener != null) listener.onRewardedAdDismissed(this); });
        if (l != null) l.onRewardedAdShown(this);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
