/*
 * Routes mediation calls to the AppLovin SDK instance for the app context. Initialisation needs
 * the app id as the SDK key. Banner, interstitial and rewarded loads each wrap a fresh ad object
 * in a LoaderWork that is returned as the handle. The class is open, so a subclass can replace any
 * of these steps.
 */
package com.velvovik.adapters

import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.demand.AppLovinBanner
import com.velvovik.adapters.applovin.demand.AppLovinInterstitial
import com.velvovik.adapters.applovin.demand.AppLovinRewarded
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.LoaderWork
import com.velvovik.mediation.core.MediationAdapter
import unnamed.AdError2

/** AppLovin's direct demand: ads of a zone, or of a bid's ad token, through the AppLovin SDK. */
open class AppLovinAdapter : MediationAdapter() {

    /**
     * The SDK is looked up on every access rather than stored, so each call asks the SDK for the
     * instance of the current app context.
     */
    private val sdk: AppLovinSdk
        get() = AppLovinSdk.getInstance(Logger2.services.appContext())

    override fun getAdapterVersion(): String = AppLovinSdk.getVersion() + ".0"

    override fun getSDKVersion(): String = AppLovinSdk.getVersion()

    override fun isInitialized(): Boolean = sdk.isInitialized

    override fun initAds(request: InitContext) {
        // Without an app id, initialisation stops silently: the request hears neither success nor
        // an error.
        val sdkKey = (request as AdapterWrapper).getAppId() ?: return
        try {
            // Success is reported once initializeSdk returns. Anything thrown is reported with
            // code 0 and the exception's text.
            sdk.initializeSdk(sdkKey)
            request.onInitSuccess()
        } catch (e: Throwable) {
            request.reportError(AdError2(0, e.toString()))
        }
    }

    override fun loadAd(request: BannerSource): AdLoadListener2 = load(AppLovinBanner())

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 = load(AppLovinInterstitial())

    override fun loadAd(request: LoadCallback): AdLoadListener2 = load(AppLovinRewarded())

    /**
     * The block starts the ad's load with the loader that LoaderWork supplies. The LoaderWork
     * itself is returned as the handle the caller follows.
     */
    private fun load(ad: AppLovinInterstitial): AdLoadListener2 = LoaderWork { loader -> ad.load(loader) }
}
