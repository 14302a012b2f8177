/*
 * Connects the mediation layer to the Mintegral SDK. Initialisation needs both the app id and an
 * "appkey" parameter, then reports back through this adapter as the SDK's init listener. A client
 * bid wraps the request in a BidRequest keyed by placement and unit id. Interstitial and rewarded
 * loads pick the bidding class when the request has ad markup and the waterfall class otherwise. A
 * splash ad wires a SplashAd2 to an MBSplashHandler and preloads either by token or plainly.
 */
package com.velvovik.adapters

import com.velvovik.adapters.mintegral.SplashAd2
import com.velvovik.adapters.mintegral.bidding.BidInterstitialAd
import com.velvovik.adapters.mintegral.bidding.BidRequest
import com.velvovik.adapters.mintegral.bidding.BidRewardedAd
import com.velvovik.adapters.mintegral.waterfall.InterstitialAd2
import com.velvovik.adapters.mintegral.waterfall.RewardedAd2
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBridgeSDK
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.getNativePlacement
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.parseErrorMessage
import unnamed.AdError2

class MintegralAdapter : MediationAdapter(), MBridgeSDK.InitListener {

    /**
     * Set only after both ids pass their checks, so the init callbacks report to the latest valid
     * request.
     */
    private var initRequest: InitContext? = null

    /**
     * A fixed string, not read from the SDK.
     */
    override fun getAdapterVersion(): String = "16.8.61.0"

    override fun getSDKVersion(): String = MBridgeSDK.getSdkVersion()

    override fun isInitialized(): Boolean = MBridgeSDK.isInitialized()

    override fun initAds(request: InitContext) {
        val appId = request.appId ?: return
        // The app key stands beside the app id in the network's settings.
        val appKey = (request as AdapterWrapper).getParameterString("appkey")
        // A missing or empty key fails with code 10 before the SDK is touched. A missing app id,
        // by contrast, returns above without any report.
        if (appKey.isNullOrEmpty()) {
            request.reportError(AdError2(10, "App Key not configured"))
            return
        }
        initRequest = request
        MBridgeSDK.init(Logger2.contextService.getContext(), appId, appKey, this)
    }

    override fun onInitSuccess() {
        initRequest?.onInitSuccess()
    }

    override fun onInitFail(message: String) {
        // parseErrorMessage turns the SDK's message text into the AdError2 that is reported.
        initRequest?.reportError(parseErrorMessage(message))
    }

    /** A client bid for the request's unit; a won bid loads the ad from its token. */
    override fun fetchAdBid(request: AdRequest2): AdLoadListener2 {
        val loader = request as BaseAdLoader
        // A request without a placement is given an empty placement id rather than failing.
        val placementId = getNativePlacement(request) ?: ""
        return BidRequest(request, CommonBidRequestParams(placementId, loader.unitId), placementId)
    }

    /**
     * Only the presence of markup decides the path: non-null markup selects the bidding class, and
     * null selects the waterfall class.
     */
    override fun loadAd(request: InterstitialCallback): AdLoadListener2 =
        if ((request as BaseAdLoader).adMarkup != null) BidInterstitialAd(request) else InterstitialAd2(request)

    override fun loadAd(request: LoadCallback): AdLoadListener2 =
        if ((request as BaseAdLoader).adMarkup != null) BidRewardedAd(request) else RewardedAd2(request)

    override fun loadAd(request: AdLoadRequest): AdLoadListener2 {
        val loader = request as BaseAdLoader
        val ad = SplashAd2()
        // The placement id is stored on the ad before the handler is built from it, so the two
        // always agree.
        ad.placementId = getNativePlacement(request) ?: ""
        // The request is the ad's load listener and the ad is the handler's splash listener, so
        // handler events pass through the ad to the request.
        ad.loadListener = request
        val handler = MBSplashHandler(ad.placementId, loader.unitId)
        ad.splashHandler = handler
        handler.setSplashLoadListener(ad)
        val markup = loader.adMarkup
        // With markup, the handler preloads that token; otherwise it makes a plain preload for the
        // placement and unit.
        if (markup != null) handler.preLoadByToken(markup) else handler.preLoad()
        return ad
    }
}
