/*
 * Contract for opening a URL given as JSON props, replying through a suspending callback.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

interface Application {
  suspend fun openUrl(props: JsonElement?, onPayload: (suspend (String) -> Unit))
}
