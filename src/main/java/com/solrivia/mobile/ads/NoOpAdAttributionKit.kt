package com.solrivia.mobile.ads

import com.solrivia.mobile.js.modules.AdAttributionKit
import kotlinx.serialization.json.JsonElement

/** Android has no AdAttributionKit: every call is accepted and does nothing. */
class NoOpAdAttributionKit : AdAttributionKit {
    override fun beginView(parameters: JsonElement) = Unit
    override fun handleTap(parameters: JsonElement) = Unit
    override fun endView() = Unit
}
