// Stand-in for LevelPlay's InMobi rewarded adapter: with no InMobi SDK the load fails at once.
package com.ironsource.adapters.inmobi.rewarded;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public class InMobiRewardedAdapter {
    public static void b(InMobiRewardedAdapter adapter, Context context, Long placementId,
                         RewardedVideoAdListener listener, AdData data) {
        listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 1, "No fill");
    }
}
