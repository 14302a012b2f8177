// Stand-in for Google Mobile Ads' rewarded ad: the reward is earned once the video ran its 5 seconds.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAd;

public class RewardedAd extends FullScreenAd {
    public static final long VIDEO_MILLIS = 5000;
    private ServerSideVerificationOptions verificationOptions;
    private Runnable completion;

    RewardedAd(String adUnitId, AdRequest request) {
        super(adUnitId, "rewarded", request);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(adUnitId, new RewardedAd(adUnitId, request), callback);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity);
        completion = () -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                // The amount is fixed at 1 here; the real SDK takes it from the ad unit's reward
                // settings.
                return 1;
            }

            @Override
            public String getType() {
                // The real SDK reports the ad unit's reward type, not the verification custom
                // data.
                return verificationOptions != null ? verificationOptions.customData : "reward";
            }
        });
        MAIN.postDelayed(completion, VIDEO_MILLIS);
    }

    @Override
    protected void onClosed() {
        MAIN.removeCallbacks(completion);
    }
}
