// Stand-in for LevelPlay's Yandex rewarded adapter; it keeps the request to load.
package com.ironsource.adapters.yandex.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class YandexRewardedAdapter {
    public AdRequest request;

    public static void a(Context context, AdRequest request, YandexRewardedAdapter adapter) {
        adapter.request = request;
    }
}
