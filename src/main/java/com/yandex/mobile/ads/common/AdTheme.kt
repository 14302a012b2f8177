package com.yandex.mobile.ads.common

/**
 * Specifies the desired color theme for ad.
 */
enum class AdTheme(private val wireName: String) {

    /**
     * Light theme
     */
    LIGHT("light"),

    /**
     * Dark theme
     */
    DARK("dark");
}
