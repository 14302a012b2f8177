// Stand-in for AppLovin MAX's rewarded ad: a full-screen ad whose video counts as completed after
// VIDEO_MILLIS on screen; only a completed one rewards the user.
package com.applovin.impl.mediation.ads;

import android.content.Context;

import com.applovin.impl.c3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.MaxReward;

public class MaxRewardedAdImpl extends MaxFullscreenAdImpl {
    public static final long VIDEO_MILLIS = 5000;

    public MaxRewardedAdImpl(String adUnitId, MaxAdFormat format, a activityProvider, String label,
                             com.applovin.impl.sdk.l sdk, Context context) {
        super(adUnitId, format, activityProvider, label, sdk, context);
    }

    @Override
    protected void onClosed(c3 shown, long shownMillis) {
        if (shownMillis >= VIDEO_MILLIS && listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(shown, MaxReward.create(0, ""));
        }
    }
}
