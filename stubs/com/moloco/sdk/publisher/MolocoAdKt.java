// Stand-in for the Moloco SDK's MolocoAd.kt file facade (plain, called members only): the ad
// info of a loaded ad, its ad unit, revenue and third value.
package com.moloco.sdk.publisher;

import java.util.Arrays;

public final class MolocoAdKt {
    private MolocoAdKt() {
    }

    public static Object createAdInfo(String adUnitId, Float revenue, String value) {
        return Arrays.asList(adUnitId, revenue, value);
    }
}
