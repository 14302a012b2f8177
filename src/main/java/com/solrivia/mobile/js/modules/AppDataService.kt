/*
 * Contract for fetching app data, delivered as a string to a suspending callback.
 */
package com.solrivia.mobile.js.modules

interface AppDataService {
  fun getAppData(onPayload: suspend (String) -> Unit)
}
