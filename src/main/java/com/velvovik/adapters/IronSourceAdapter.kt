/*
 * Connects the mediation layer to ironSource in demand-only mode. Initialisation needs the app
 * key, and success is reported as soon as initISDemandOnly returns. Each load checks the request's
 * bid markup. With markup, it creates an adapter object, sets the request as its loadCallback,
 * starts the ironSource ads API load with that object as listener, and returns it. Without markup,
 * the request goes to a demand-only helper and the method returns null, so the caller gets no
 * handle.
 */
package com.velvovik.adapters

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ironsourceads.banner.BannerAdLoader
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader
import com.velvovik.adapters.ironsource.demand.IronSourceBannerAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyBanner
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyListener
import com.velvovik.adapters.ironsource.demand.IronSourceInterstitialAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceRewardedAdapter
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import unnamed.AdError2

/**
 * ironSource's demand: a unit with a bid's markup loads through the ironSource ads API, any other
 * unit is a demand-only instance.
 */
class IronSourceAdapter : MediationAdapter() {

    /**
     * The adapter version is the SDK version with ".0" appended.
     */
    override fun getAdapterVersion(): String = IronSource.getSDKVersion() + ".0"

    override fun getSDKVersion(): String = IronSource.getSDKVersion()

    override fun isInitialized(): Boolean = IronSource.isInitialized()

    override fun initAds(request: InitContext) {
        // The request must be an AdapterWrapper. With no app key, nothing is initialised and
        // nothing is reported.
        val appKey = (request as AdapterWrapper).getAppId() ?: return
        try {
            // Success is reported once this returns. Anything thrown is reported with code 0 and
            // the exception's text.
            IronSource.initISDemandOnly(Logger2.services.appContext(), appKey)
            request.onInitSuccess()
        } catch (e: Throwable) {
            request.reportError(AdError2(0, e.toString()))
        }
    }

    override fun loadAd(request: BannerSource): AdLoadListener2? {
        val settings = request as BannerAdSettings
        val markup = settings.adMarkup
        if (markup == null) {
            // Without markup, the demand-only banner needs an Activity, and with none nothing is
            // created. Either way this branch returns null.
            IronSourceDemandOnlyBanner(request, settings.activity ?: return null)
            return null
        }
        val banner = IronSourceBannerAdapter()
        banner.loadCallback = request
        // sizeMode 1 maps to LARGE and 2 to RECTANGLE; any other value maps to BANNER.
        val size = when (settings.sizeMode) {
            1 -> ISBannerSize.LARGE
            2 -> ISBannerSize.RECTANGLE
            else -> ISBannerSize.BANNER
        }
        // The load gets the app context, unit id, markup and size, with the adapter object as its
        // listener.
        BannerAdLoader.loadAd(Logger2.services.appContext(), settings.unitId, markup, size, banner)
        return banner
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2? {
        val markup = (request as BaseAdLoader).adMarkup
        if (markup == null) {
            // Demand-only path: the helper takes the request, and this method returns no handle.
            IronSourceDemandOnlyListener.createAd(request)
            return null
        }
        val ad = IronSourceInterstitialAdapter()
        ad.loadCallback = request
        // unitId is read through the smart cast to BaseAdLoader made on the markup line.
        InterstitialAdLoader.loadAd(request.unitId, markup, ad)
        return ad
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2? {
        val markup = (request as BaseAdLoader).adMarkup
        if (markup == null) {
            IronSourceDemandOnlyListener.createAd(request)
            return null
        }
        val ad = IronSourceRewardedAdapter()
        ad.loadCallback = request
        RewardedAdLoader.loadAd(request.unitId, markup, ad)
        return ad
    }
}
