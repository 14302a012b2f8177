// Stand-in for the Maticoo SDK's native listener.
package com.zmaticoo.sdk.ads.nativead;

import com.maticoo.sdk.ad.AdListener;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public abstract class NativeAdListener implements AdListener {
    public void onAdLoaded(MaticooIds ids, NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(MaticooIds ids, ComponentError error) {
    }

    public void onAdDisplayed(MaticooIds ids) {
    }

    public void onAdDisplayFailed(MaticooIds ids, ComponentError error) {
    }

    public void onAdClicked(MaticooIds ids) {
    }
}
