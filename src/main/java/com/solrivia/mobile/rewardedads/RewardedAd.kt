package com.solrivia.mobile.rewardedads

import android.content.Context

import com.solrivia.mobile.AndroidClickManager
import com.solrivia.mobile.AndroidTestModeHelper
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.interstitialads.AndroidAdDialog
import com.solrivia.mobile.interstitialads.InterstitialAdBase
import com.solrivia.mobile.js.AdModuleSet
import com.solrivia.mobile.js.AdSessionHandle
import com.solrivia.mobile.js.PerAdEngineFactory
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel

/**
 * Rewarded full-screen ad: a thin subclass of [InterstitialAdBase] that wires up its own
 * ad session. Loading, bidding and the engine lifecycle are inherited.
 *
 * - [isRewarded] is always true.
 * - [onRewarded] fires when the ad is closed, right before [onClosed].
 */
class RewardedAd : InterstitialAdBase {

    /** Invoked when the rewarded ad is closed, before [onClosed]. */
    var onRewarded: (() -> Unit)? = null
        set(value) {
            // Setting onRewarded also installs the wrapper, so the reward fires on close even if
            // onClosed is never assigned.
            field = value
            // The wrapper, not the stored value, is what the base class holds and calls.
            super.onClosed = _onClosedRewarded
        }

    /**
     * Full-lifecycle constructor. Builds the driver's [AndroidAdDialog] over [webViewChannel] and
     * hands [adViewController] to the base class and to the ad session.
     */
    private constructor(
        context: Context,
        deviceDataService: DeviceDataService,
        webViewChannel: DefaultWebViewChannel,
        adViewController: AdViewController
    ) : super(
        AndroidAdDialog(context.applicationContext, webViewChannel),
        adViewController,
        deviceDataService,
        buildSession(
            context.applicationContext,
            deviceDataService,
            webViewChannel,
            adViewController
        ),
        AndroidTestModeHelper(),
        AndroidClickManager(context.applicationContext)
    )

    /**
     * Convenience façade. Owns its [DefaultWebViewChannel]/[AdViewController] internally and builds
     * the driver's [AndroidAdDialog] over that channel.
     */
    constructor(context: Context) : this(
        context,
        AndroidDeviceDataService(
            context.applicationContext,
            InitParamsHolder.sdkPlugin
        ),
        DefaultWebViewChannel(),
        AdViewController()
    )

    // The base class always gets _onClosedRewarded, which fires onRewarded and then the user's close callback.
    private var _onClosed: (() -> Unit)? = null

    /**
     * Reading returns the wrapper held by the base class, not the value last assigned.
     */
    override var onClosed: (() -> Unit)?
        get() = super.onClosed
        set(value) {
            _onClosed = value
            // The wrapper is installed even for null, so onRewarded still fires on close after
            // onClosed is cleared.
            super.onClosed = _onClosedRewarded
        }

    /**
     * Order is fixed: the reward callback runs first, then the user's close callback. Either may
     * be null and is then skipped.
     */
    private val _onClosedRewarded: () -> Unit = {
        onRewarded?.invoke()
        _onClosed?.invoke()
    }

    /** Marks this ad as rewarded. */
    override val isRewarded: Boolean get() = true

    private companion object {
        /**
         * Lives in the companion because the constructor calls it inside the super(...) arguments,
         * before any instance state exists.
         */
        fun buildSession(
            app: Context,
            deviceDataService: DeviceDataService,
            webViewChannel: DefaultWebViewChannel,
            adViewController: AdViewController
        ): AdSessionHandle {
            // Each rewarded ad gets its own dialog and module set over its own channel.
            val dialog = AndroidAdDialog(app, webViewChannel)
            // Store and attribution kits are no-ops for this ad.
            val ads = AdModuleSet(
                adDialog = DefaultAdDialog(dialog),
                adViewController = adViewController,
                webViewChannel = webViewChannel,
                storeKit = NoOpStoreKit(),
                adAttributionKit = NoOpAdAttributionKit()
            )
            // The engine is built from this session's module set and the same device data service
            // the base class receives.
            return AdSessionHandle(ads) { moduleSet ->
                PerAdEngineFactory.create(app, moduleSet, deviceDataService)
            }
        }
    }
}
