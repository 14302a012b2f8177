package com.velvovik.adapters.applovin

import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinSdk
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadHandler
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.LoaderWork
import com.velvovik.mediation.core.MediationAdapter
import unnamed.AdError2

/** AppLovin MAX: banners, interstitials and rewarded ads of MAX ad units, through the MAX SDK. */
class AppLovinMaxAdapter : MediationAdapter() {

    private val sdk: AppLovinSdk
        get() = AppLovinSdk.getInstance(Logger2.services.appContext())

    override fun getAdapterVersion(): String = AppLovinSdk.getVersion() + ".0"

    override fun getSDKVersion(): String = AppLovinSdk.getVersion()

    override fun isInitialized(): Boolean = sdk.isInitialized

    override fun initAds(request: InitContext) {
        val sdkKey = (request as AdapterWrapper).getAppId() ?: return
        try {
            sdk.initializeSdk(sdkKey)
            request.onInitSuccess()
        } catch (e: Throwable) {
            request.reportError(AdError2(0, e.toString()))
        }
    }

    override fun loadAd(request: BannerSource): AdLoadListener2 = load(AppLovinBannerAdapter())

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 =
        load(AppLovinFullscreenAdapter(MaxAdFormat.INTERSTITIAL))

    override fun loadAd(request: LoadCallback): AdLoadListener2 = load(AppLovinRewardedAdapter(MaxAdFormat.REWARDED))

    private fun load(ad: AdLoadHandler): AdLoadListener2 = LoaderWork { loader -> ad.load(loader) }
}
