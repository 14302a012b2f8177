// Stand-in for LevelPlay's rewarded listener.
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayRewardedAdListener {
    void onAdLoaded(LevelPlayAdInfo info);

    void onAdLoadFailed(LevelPlayAdError error);

    void onAdInfoChanged(LevelPlayAdInfo info);

    void onAdClicked(LevelPlayAdInfo info);

    void onAdDisplayed(LevelPlayAdInfo info);

    void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info);

    void onAdClosed(LevelPlayAdInfo info);

    void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo info);
}
