package com.solrivia.mobile.ads.mraid

import kotlinx.serialization.Serializable

/**
 * MRAID (Mobile Rich-Media Ad Interface Definitions) environment data
 * All fields are optional
 */
@Serializable
data class MraidEnv(
    /** Application id */
    val appId: String? = "",
    
    /** Advertising ID */
    val ifa: String? = "",
    
    /** Limit Ad Tracking enabled status */
    val limitAdTracking: Boolean? = false,
    
    /// COPPA (Children's Online Privacy Protection Act) status
    val coppa: Boolean? = false
)
