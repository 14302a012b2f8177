/*
 * Decodes JSON props into OpenUrlProps and passes any url to the subclass's openUrl(String), then
 * replies with an empty JSON object. Decoding and the call both run on the main dispatcher.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement

abstract class ApplicationBase: Application {
  @Serializable
  data class OpenUrlProps (
    val url: String? = null
  )

  abstract fun openUrl(url: String)

  /**
   * The immediate dispatcher skips a re-dispatch when already on main; the cast throws if
   * solriviaMain is not a MainCoroutineDispatcher.
   */
  override suspend fun openUrl(props: JsonElement?, onPayload: (suspend (String) -> Unit)) = withContext(
    (solriviaMain as MainCoroutineDispatcher).immediate
  ) {
    bridgeGuard(onPayload) {
      val decodeProps = props?.run {
        DefaultJson.decodeFromJsonElement(OpenUrlProps.serializer().nullable, this)
      }
      // Absent props, a JSON null or a missing url skip the open, yet "{}" is still sent.
      decodeProps?.url?.let { openUrl(it) }
      onPayload("{}")
    }
  }
}
