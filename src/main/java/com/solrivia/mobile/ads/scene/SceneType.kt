/*
 * Scene kinds; the only one, WEB_VIEW, is serialized as WebView.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SceneType {
    @SerialName("WebView")
    WEB_VIEW,
}
