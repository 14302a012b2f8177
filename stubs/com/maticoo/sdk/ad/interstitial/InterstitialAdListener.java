// Stand-in for the Maticoo SDK's interstitial listener.
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.ad.AdListener;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public abstract class InterstitialAdListener implements AdListener {
    public void onAdLoadSuccess(MaticooIds ids) {
    }

    public void onAdLoadFailed(MaticooIds ids, ComponentError error) {
    }

    public void onAdDisplayed(MaticooIds ids) {
    }

    public void onAdDisplayFailed(MaticooIds ids, ComponentError error) {
    }

    public void onAdClosed(MaticooIds ids) {
    }

    public void onAdClicked(MaticooIds ids) {
    }
}
