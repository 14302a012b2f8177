// Stand-in for LevelPlay's rewarded adapter listener.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface RewardedVideoAdListener {
    void onAdLoadFailed(AdapterErrorType type, int code, String message);
}
