/*
 * Connects Vungle to the mediation. initAds starts the SDK with the app id and the context from
 * Logger2.contextService, and keeps the request for the init callbacks to report to. An init error
 * is converted by r1.D before it is reported. Bid tokens are fetched for each loader, and each
 * format's loadAd returns the object that carries that ad's load.
 */
package com.velvovik.adapters

import com.velvovik.adapters.vungle.VungleBanner
import com.velvovik.adapters.vungle.VungleBidTokenCallback
import com.velvovik.adapters.vungle.VungleFullscreen
import com.velvovik.adapters.vungle.VungleNative
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

class VungleAdapter : MediationAdapter(), VungleAds.InitializationListener {

    private var initRequest: InitContext? = null

    override fun getAdapterVersion(): String = "7.4.0.0"

    override fun getSDKVersion(): String = VungleAds.getSdkVersion()

    override fun isInitialized(): Boolean = VungleAds.isInitialized()

    override fun initAds(request: InitContext) {
        // Without an app id nothing starts and the request is not stored, so no init result
        // reaches it.
        val appId = request.appId ?: return
        initRequest = request
        VungleAds.init(Logger2.contextService.getContext(), appId, this)
    }

    override fun onSuccess() {
        initRequest?.onInitSuccess()
    }

    override fun onError(error: VungleError) {
        initRequest?.reportError(r1.D(error))
    }

    override fun collectSignals(request: BaseAdLoader) {
        VungleAds.getBiddingToken(Logger2.contextService.getContext(), VungleBidTokenCallback(request))
    }

    override fun loadAd(request: BannerSource): AdLoadListener2 = VungleBanner()

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 =
        VungleFullscreen(request as BaseAdLoader)

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        val loader = request as BaseAdLoader
        // The rewarded path hands VungleFullscreen a RewardedAd already made for the loader's
        // unit. The interstitial path passes only the loader.
        return VungleFullscreen(RewardedAd(Logger2.contextService.getContext(), loader.unitId), loader)
    }

    override fun loadAd(request: BaseAdLoader): AdLoadListener2 {
        val listener = VungleNative()
        val ad = NativeAd(Logger2.contextService.getContext(), request.unitId)
        // The listener gets the loader and the ad, and is attached, before the load starts, so any
        // callback from the load finds both set.
        listener.loadCallback = request
        listener.nativeAd = ad
        ad.setAdListener(listener)
        ad.load(request.adMarkup)
        return listener
    }
}
