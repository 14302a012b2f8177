package com.yandex.mobile.ads.common

/**
 * Defines the type of ad.
 */
enum class AdType {
    /**
     * Entry order fixes each constant's ordinal, so reordering changes the ordinal values.
     */
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN_AD,
    RETAIL_MEDIA;
}
