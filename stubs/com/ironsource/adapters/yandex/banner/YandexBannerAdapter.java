// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.adapters.yandex.banner;

public class YandexBannerAdapter {
    public static Object a(com.ironsource.adapters.yandex.banner.YandexBannerAdapter p0, android.content.Context p1, com.yandex.mobile.ads.common.AdRequest p2, com.yandex.mobile.ads.banner.BannerAdSize p3, com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener p4, android.widget.FrameLayout.LayoutParams p5) {
        return null;
    }
}
