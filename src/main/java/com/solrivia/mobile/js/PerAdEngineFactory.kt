/*
 * Assembles a JavaScript engine for one ad by combining services built on the application context
 * with the ad's own dialog, view controller, web view channel and store modules into one
 * JavaScriptModules set. It then hands that set to createJavaScriptEngine, along with a bundle
 * source rooted at the cache directory.
 */
package com.solrivia.mobile.js

import android.content.Context
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.ads.FetchLogTransport
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.logger.FetchLogService

/**
 * Builds a per-ad JS engine: creates the app-context-backed services and a fresh fetch/log pipeline,
 * binds them with the ad's own modules, then delegates to [createJavaScriptEngine].
 */
object PerAdEngineFactory {
    fun create(context: Context, modules: AdModuleSet, deviceDataService: DeviceDataService): JavaScriptEngine {
        // Every service below gets the application context, not the passed context, so none of
        // them holds on to a shorter-lived context.
        val applicationContext = context.applicationContext
        val appData = AndroidAppDataService(applicationContext, InitParamsHolder)
        val fetch = Fetch()
        // The same Fetch is both a JS module and the log transport, and this logService goes to
        // both the bundle source and the engine.
        val logService = FetchLogService(FetchLogTransport(fetch))
        val deviceData = DeviceDataServiceModule(deviceDataService)
        val dialog = modules.adDialog
        val storage = AndroidLocalStorage(applicationContext)
        val deviceContext = AndroidDeviceContextService(applicationContext)
        val application = AndroidApplication(applicationContext)
        val webViewChannel = modules.webViewChannel
        val adViewController = modules.adViewController
        val storeKit = modules.storeKit
        val adAttributionKit = modules.adAttributionKit
        return createJavaScriptEngine(
            applicationContext,
            JavaScriptModules(
                fetch,
                appData,
                deviceData,
                dialog,
                storage,
                deviceContext,
                adViewController,
                application,
                webViewChannel,
                storeKit,
                adAttributionKit,
            ),
            JSBundleSource(applicationContext.cacheDir.absolutePath, appData, logService),
            logService,
            logContextFromAppData(appData),
        )
    }
}
