/*
 * Caller-supplied startup settings: a key plus optional privacy settings and custom properties.
 */
package com.solrivia.mobile

data class InitParams @JvmOverloads constructor(
    val key: String,
    val privacyParams: PrivacyParams? = null,
    val customProps: Map<String, String>? = null,
)
