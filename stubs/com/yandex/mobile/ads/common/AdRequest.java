// Stand-in for the Yandex ads SDK's ad request.
package com.yandex.mobile.ads.common;

public class AdRequest {
}
