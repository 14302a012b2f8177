// Stand-in for LevelPlay's Yandex interstitial adapter; it keeps the request to load.
package com.ironsource.adapters.yandex.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class YandexInterstitialAdapter {
    public AdRequest request;

    public static void a(Context context, AdRequest request, YandexInterstitialAdapter adapter) {
        adapter.request = request;
    }
}
