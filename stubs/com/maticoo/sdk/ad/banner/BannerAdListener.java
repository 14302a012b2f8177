// Stand-in for the Maticoo SDK's banner listener.
package com.maticoo.sdk.ad.banner;

import android.view.View;

import com.maticoo.sdk.ad.AdListener;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public abstract class BannerAdListener implements AdListener {
    public void onBannerAdReady(MaticooIds ids, View view) {
    }

    public void onBannerAdShow(MaticooIds ids) {
    }

    public void onBannerAdFailed(MaticooIds ids, ComponentError error) {
    }

    public void onBannerAdShowFailed(MaticooIds ids, ComponentError error) {
    }

    public void onBannerAdClicked(MaticooIds ids) {
    }
}
