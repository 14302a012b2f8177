/*
 * Adapts a synchronous getAppData() to the callback contract. Each request launches on a shared
 * IO-backed scope, encodes the AppData as JSON and passes that string to onPayload. close()
 * cancels the scope.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.encodeToString

abstract class AppDataServiceBase: AppDataService, ClosableModule {
  /**
   * SupervisorJob keeps one failed request from cancelling the scope and the requests that follow.
   */
  private val coroutineScope = CoroutineScope(
    Dispatchers.IO + CoroutineName("SolriviaAppDataService") + SupervisorJob()
            + bridgeModuleCrashHandler("appDataService")
  )

  override fun close() {
    coroutineScope.cancel("AppDataService closed")
  }

  abstract fun getAppData(): AppData

  override fun getAppData(onPayload: suspend ((String) -> Unit)) {
    bridgeLaunch(coroutineScope, onPayload) {
      // getAppData() runs on the IO dispatcher, so blocking lookups in a subclass do not stall the
      // caller.
      onPayload(DefaultJson.encodeToString(getAppData()))
    }
  }
}
