/*
 * Maps each plugin to the development platform and mediation source names it reports.
 */
package com.solrivia.mobile

/**
 * SDK plugin types
 */
enum class SdkPlugin(val pluginName: String) {
    SDK("sdk"),
    ANDROID("android"),
    IOS("ios"),
    APPLOVIN("applovin"),
    IRONSOURCE("ironsource"),
    ADMOB("admob"),
    GAM("gam");

    /**
     * The four mediation plugins count as android, while SDK, ANDROID and IOS return their own
     * pluginName, so IOS gives ios.
     */
    fun getDevelopmentPlatform(): String {
        return when (this) {
            ADMOB -> "android"
            GAM -> "android"
            APPLOVIN -> "android"
            IRONSOURCE -> "android"
            else -> pluginName
        }
    }
    
    /**
     * Only the mediation plugins get a distinct source; SDK, ANDROID and IOS all report sdk.
     */
    fun getMediationSource(): String {
        return when (this) {
            ADMOB -> "googleadmob"
            GAM -> "googleadmanager"
            APPLOVIN -> "applovinmax"
            IRONSOURCE -> "unitylevelplay"
            else -> "sdk"
        }
    }
}
