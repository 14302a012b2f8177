package com.solrivia.mobile.js.modules

import kotlinx.serialization.Serializable

/** Device context with optional extension data and app-level string extras. */
@Serializable
internal data class DeviceContext(
    val ext: DeviceContextExt? = null,
    val appExt: Map<String, String>? = null,
)
