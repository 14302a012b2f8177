// Stand-in for an internal class of the yandex SDK: only the members the project's code calls, doing nothing.
package com.yandex.mobile.ads.banner;

public class BannerAdSize {
}
