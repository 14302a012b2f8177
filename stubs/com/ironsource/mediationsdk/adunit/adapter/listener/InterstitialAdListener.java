// Stand-in for LevelPlay's interstitial adapter listener.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface InterstitialAdListener {
    void onAdLoadFailed(AdapterErrorType type, int code, String message);
}
