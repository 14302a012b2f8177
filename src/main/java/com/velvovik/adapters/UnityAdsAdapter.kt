/*
 * Connects Unity Ads to the mediation. initAds starts the SDK with the request's app id as game id
 * and keeps the request, so the SDK's init callbacks on this object can report to it. Each
 * format's loadAd creates the object the SDK reports that load through, links it to the request
 * and returns it to the caller.
 */
package com.velvovik.adapters

import com.velvovik.adapters.unity.UnityAdLoader
import com.velvovik.adapters.unity.UnityBanner
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.unity3d.ads.BannerAd
import com.unity3d.ads.InterstitialAd
import com.unity3d.ads.RewardedAd
import com.unity3d.ads.UnityAds
import unnamed.AdError2

class UnityAdsAdapter : MediationAdapter(), UnityAds.InitializationListener {

    private var initRequest: InitContext? = null

    override fun getAdapterVersion(): String = "4.12.0.0"

    override fun getSDKVersion(): String = UnityAds.getVersion()

    override fun isInitialized(): Boolean = UnityAds.isInitialized()

    override fun initAds(request: InitContext) {
        // A request without an app id starts nothing and is not stored, so no init result is ever
        // reported for it.
        val gameId = request.appId ?: return
        initRequest = request
        UnityAds.initialize(gameId, this)
    }

    override fun onInitializationComplete() {
        initRequest?.onInitSuccess()
    }

    override fun onInitializationFailed(message: String) {
        // A failure reaches the mediation as error code 10, carrying the SDK's message.
        initRequest?.reportError(AdError2(10, message))
    }

    override fun loadAd(request: BannerSource): AdLoadListener2 {
        val settings = request as BannerAdSettings
        val banner = UnityBanner()
        banner.loadListener = request
        // The same UnityBanner fills both listener slots of the load call, and the unit comes from
        // the banner settings.
        BannerAd.load(Logger2.contextService.getContext(), settings.unitId, banner, banner)
        return banner
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 {
        val loader = UnityAdLoader()
        loader.loadCallback = request as BaseAdLoader
        InterstitialAd.load(request.unitId, loader)
        return loader
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        val loader = UnityAdLoader()
        loader.loadCallback = request as BaseAdLoader
        RewardedAd.load(request.unitId, loader)
        return loader
    }
}
