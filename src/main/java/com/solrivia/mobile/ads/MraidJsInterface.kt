/*
 * Declares the calls an MRAID creative can make on its host, and the lifecycle states the host
 * reports back. Every parameter arrives as a nullable string, so each implementation must parse
 * and reject its own input.
 */
package com.solrivia.mobile.ads

/** The MRAID calls a creative makes on the host through the WebView bridge. */
interface MraidJsInterface {
    /**
     * Each constant carries the exact lowercase name a creative expects, so compare and send
     * `state`, not the constant's name.
     */
    enum class State(val state: String) {
        LOADING("loading"),
        DEFAULT("default"),
        EXPANDED("expanded"),
        RESIZED("resized"),
        HIDDEN("hidden"),
    }

    fun close()
    fun createCalendarEvent(parameters: String?)
    fun expand()
    fun expand(url: String?)
    fun getCurrentAppOrientation(): String
    fun getCurrentPosition(): String?
    fun getDefaultPosition(): String?
    fun getLocation(): String?
    fun getMaxSize(): String?
    fun getPlacementType(): String?
    fun getScreenSize(): String?
    fun javaScriptCallback(handlerHash: String?, method: String?, value: String?)
    fun onOrientationPropertiesChanged(properties: String?)
    fun open(url: String?)
    fun playVideo(url: String?)
    fun resize()
    fun storePicture(url: String?)
    fun supports(feature: String?): Boolean
    fun unload()
}
