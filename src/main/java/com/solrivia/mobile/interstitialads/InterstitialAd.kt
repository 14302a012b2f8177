/*
 * Builds an interstitial ad from an Android Context by passing Android implementations of the
 * dialog, device data, click handling and test mode to InterstitialAdBase. The public constructor
 * creates one DefaultWebViewChannel and one AdViewController. It passes both to the base class and
 * to the session built in buildSession, so the two sides share the same channel and controller.
 * Every collaborator that takes a context receives the application context, not the one that was
 * passed in.
 */
package com.solrivia.mobile.interstitialads

import android.content.Context

import com.solrivia.mobile.AndroidClickManager
import com.solrivia.mobile.AndroidTestModeHelper
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.js.AdModuleSet
import com.solrivia.mobile.js.AdSessionHandle
import com.solrivia.mobile.js.PerAdEngineFactory
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel

class InterstitialAd private constructor(
    context: Context,
    deviceDataService: DeviceDataService,
    webViewChannel: DefaultWebViewChannel,
    adViewController: AdViewController,
) : InterstitialAdBase(
    adDialog = AndroidAdDialog(context.applicationContext, webViewChannel),
    adViewController = adViewController,
    deviceDataService = deviceDataService,
    session = buildSession(context.applicationContext, deviceDataService, webViewChannel, adViewController),
    testModeHelper = AndroidTestModeHelper(),
    clickManager = AndroidClickManager(context.applicationContext),
) {
    /**
     * Creates new collaborators for each ad, and the device data service gets the plugin currently
     * held by InitParamsHolder.
     */
    constructor(context: Context) : this(
        context = context,
        deviceDataService = AndroidDeviceDataService(context.applicationContext, sdkPlugin = InitParamsHolder.sdkPlugin),
        webViewChannel = DefaultWebViewChannel(),
        adViewController = AdViewController(),
    )

    private companion object {
        fun buildSession(
            app: Context,
            deviceDataService: DeviceDataService,
            webViewChannel: DefaultWebViewChannel,
            adViewController: AdViewController,
        ): AdSessionHandle {
            // The store kit and attribution kit are no-op implementations, so this session's
            // module set does nothing for those features.
            val modules = AdModuleSet(
                adDialog = DefaultAdDialog(AndroidAdDialog(app, webViewChannel)),
                adViewController = adViewController,
                webViewChannel = webViewChannel,
                storeKit = NoOpStoreKit(),
                adAttributionKit = NoOpAdAttributionKit(),
            )
            // The lambda takes the value that AdSessionHandle supplies and builds an engine from
            // it, the application context and the shared device data service.
            return AdSessionHandle(modules) { given ->
                PerAdEngineFactory.create(app, given, deviceDataService)
            }
        }
    }
}
