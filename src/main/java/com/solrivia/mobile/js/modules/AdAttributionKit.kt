/*
 * Declares the ad-attribution calls the JS bundle can route to native code; all but endView take
 * the call's JSON parameters.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

/** The bundle's adAttributionKit.* calls. */
interface AdAttributionKit {
    fun beginView(parameters: JsonElement)
    fun handleTap(parameters: JsonElement)
    fun endView()
}
