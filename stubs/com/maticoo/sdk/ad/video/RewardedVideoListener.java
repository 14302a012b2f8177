// Stand-in for the Maticoo SDK's rewarded video listener.
package com.maticoo.sdk.ad.video;

import com.maticoo.sdk.ad.AdListener;
import com.zmaticoo.sdk.ads.rewardads.MaticooRewardInfo;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public abstract class RewardedVideoListener implements AdListener {
    public void onRewardedVideoAdLoadSuccess(MaticooIds ids) {
    }

    public void onRewardedVideoAdLoadFailed(MaticooIds ids, ComponentError error) {
    }

    public void onRewardedVideoAdRewarded(MaticooIds ids, MaticooRewardInfo reward) {
    }

    public void onRewardedVideoAdShowed(MaticooIds ids) {
    }

    public void onRewardedVideoAdShowFailed(MaticooIds ids, ComponentError error) {
    }

    public void onRewardedVideoAdClicked(MaticooIds ids) {
    }

    public void onRewardedVideoAdClosed(MaticooIds ids) {
    }
}
