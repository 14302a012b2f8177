/*
 * Serializable WebView scene carrying a base URL, HTML or template elements, a timeout, and
 * optional ad extensions and MRAID environment; type defaults to WEB_VIEW and every other field to
 * null.
 */
package com.solrivia.mobile.ads.scene

import com.solrivia.mobile.ads.mraid.MraidEnv
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WebView")
data class WebViewScene(
    override val type: SceneType? = SceneType.WEB_VIEW,
    val baseUrl: String? = null,
    val html: String? = null,
    val timeoutMsec: Long? = null,
    val template: List<Element>? = null,
    val skadn: BidExtSkadn? = null,
    val aak: BidExtAak? = null,
    val mraidEnv: MraidEnv? = null,
    @Serializable(with = ClickBrowserSerializer::class)
    val clickBrowser: BidExtClickBrowser? = null,
) : Scene()
