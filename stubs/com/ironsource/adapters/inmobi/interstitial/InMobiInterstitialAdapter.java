// Stand-in for LevelPlay's InMobi interstitial adapter: with no InMobi SDK the load fails at once.
package com.ironsource.adapters.inmobi.interstitial;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public class InMobiInterstitialAdapter {
    public static void a(InMobiInterstitialAdapter adapter, Context context, Long placementId,
                         InterstitialAdListener listener, AdData data) {
        listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 1, "No fill");
    }
}
