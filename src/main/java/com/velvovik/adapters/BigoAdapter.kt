/*
 * Connects the mediation layer to the Bigo SDK. Initialisation is asynchronous and reports back
 * through this adapter, which acts as the SDK's init listener. Each format maps to its own Bigo
 * loader class. For bidding, the request's format ordinal picks those same loaders, so a bid and a
 * direct load of one format share a class.
 */
package com.velvovik.adapters

import com.velvovik.adapters.bigo.BigoBannerAdLoader
import com.velvovik.adapters.bigo.BigoInterstitialAdLoader
import com.velvovik.adapters.bigo.BigoNativeAdLoader
import com.velvovik.adapters.bigo.BigoRewardedAdLoader
import com.velvovik.adapters.bigo.BigoSplashAdLoader
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import sg.bigo.ads.api.BigoAdSdk

class BigoAdapter : MediationAdapter(), BigoAdSdk.InitListener {

    /**
     * Remembered so onInitialized can report to it. A later initAds replaces it.
     */
    private var initRequest: InitContext? = null

    /**
     * A fixed string, not read from the SDK.
     */
    override fun getAdapterVersion(): String = "5.1.0.0"

    override fun getSDKVersion(): String = BigoAdSdk.getSDKVersionName()

    override fun isInitialized(): Boolean = BigoAdSdk.isInitialized()

    override fun initAds(request: InitContext) {
        // With no app id, the SDK is not called and the request hears nothing.
        val appId = request.appId ?: return
        initRequest = request
        BigoAdSdk.initialize(Logger2.contextService.getContext(), appId, this)
    }

    /**
     * Only success reaches the request from here. If initAds has not stored a request, nothing is
     * reported.
     */
    override fun onInitialized() {
        initRequest?.onInitSuccess()
    }

    /** A bid is the ad itself, loaded for the request's format and kept until the auction ends. */
    override fun fetchAdBid(request: AdRequest2): AdLoadListener2? =
        when (AdapterUtils.getFormatOrdinal((request as BaseAdLoader).format)) {
            // Ordinals 0, 5 and 6 share the banner loader, which needs the request as a
            // BannerSource. Ordinals outside 0 to 6 fall back to the base class.
            0, 5, 6 -> BigoBannerAdLoader(request as BannerSource)
            1 -> BigoInterstitialAdLoader(request)
            2 -> BigoRewardedAdLoader(request)
            3 -> BigoSplashAdLoader(request)
            4 -> BigoNativeAdLoader(request)
            else -> super.fetchAdBid(request)
        }

    override fun loadAd(request: BannerSource): AdLoadListener2 = BigoBannerAdLoader(request)

    /**
     * The non-banner loaders take a BaseAdLoader, so each request is cast to one.
     */
    override fun loadAd(request: InterstitialCallback): AdLoadListener2 = BigoInterstitialAdLoader(request as BaseAdLoader)

    override fun loadAd(request: LoadCallback): AdLoadListener2 = BigoRewardedAdLoader(request as BaseAdLoader)

    override fun loadAd(request: AdLoadRequest): AdLoadListener2 = BigoSplashAdLoader(request as BaseAdLoader)

    override fun loadAd(request: BaseAdLoader): AdLoadListener2 = BigoNativeAdLoader(request)
}
