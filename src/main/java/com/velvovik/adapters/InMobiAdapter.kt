/*
 * Connects the mediation layer to the InMobi SDK. Initialisation sends the account id and a
 * consent object built from the shared consent info, and reports back through this adapter as the
 * SDK's listener. Interstitials, whether client bids or direct loads, go to BlueSeaAdLoader with
 * the unit id as a number. Banners build an InMobiBanner here and load it from bid markup when
 * there is any.
 */
package com.velvovik.adapters

import com.velvovik.adapters.bluesea.BlueSeaAdLoader
import com.velvovik.adapters.inmobi.InMobiAdUtils
import com.velvovik.adapters.inmobi.InMobiBannerListener
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.MediationAdapter
import com.inmobi.ads.InMobiBanner
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONObject
import unnamed.AdError2

/**
 * The InMobi network: banners and interstitials of numeric placement ids. Its formats load through
 * the BlueSea classes that hold the InMobi cases (bluesea/BlueSeaAdLoader kind 1 for the
 * interstitial, bid and content, bluesea/BlueSeaBannerAd2 kind 2 for the shown banner).
 */
class InMobiAdapter : MediationAdapter(), SdkInitializationListener {

    /**
     * Set in initAds for onInitializationComplete. While it is null, that callback reports
     * nothing.
     */
    private var initRequest: InitContext? = null

    override fun getAdapterVersion(): String = "10.7.7.0"

    override fun getSDKVersion(): String = InMobiSdk.getVersion()

    override fun isInitialized(): Boolean = InMobiSdk.isSDKInitialized()

    override fun initAds(request: InitContext) {
        // With no account id, init is skipped and the request hears nothing.
        val accountId = request.appId ?: return
        initRequest = request
        val consent = JSONObject()
        // The key is added only when consent text exists, so a missing key means there is no
        // consent string.
        Logger2.consentInfo.gdprConsent?.let { consent.put("gdpr_consent_available", it) }
        // gdpr is sent as the string "1" or "0", never as a boolean.
        consent.put("gdpr", if (Logger2.consentInfo.isGdprApplies) "1" else "0")
        InMobiSdk.init(Logger2.contextService.getContext(), accountId, consent, this)
    }

    override fun onInitializationComplete(error: Error?) {
        // Failures carry code 10 and the error's message.
        if (error == null) initRequest?.onInitSuccess() else initRequest?.reportError(AdError2(10, error.message))
    }

    /** An interstitial bid is preloaded on the client; its content loads once it wins. */
    override fun fetchAdBid(request: AdRequest2): AdLoadListener2? =
        if (AdapterUtils.getFormatOrdinal((request as BaseAdLoader).format) == 1) loadAd(request as InterstitialCallback)
        else super.fetchAdBid(request)

    /**
     * The unit id must parse as a Long; a non-numeric id throws NumberFormatException before any
     * load starts.
     */
    override fun loadAd(request: InterstitialCallback): AdLoadListener2 =
        BlueSeaAdLoader(request, (request as BaseAdLoader).unitId.toLong())

    override fun loadAd(request: BannerSource): AdLoadListener2 {
        val settings = request as BannerAdSettings
        // The banner's placement id is the unit id parsed as a Long, so the same numeric rule
        // applies here.
        val banner = InMobiBanner(Logger2.contextService.getContext(), settings.unitId.toLong())
        banner.layoutParams = settings.createLayoutParams()
        banner.setExtras(InMobiAdUtils.buildBannerParams(request))
        // The listener wraps the request and is returned as the load handle.
        val listener = InMobiBannerListener(request)
        banner.setListener(listener)
        // With bid markup the banner loads from the markup's bytes; without it, a plain load is
        // made.
        settings.adMarkup?.let { banner.load(it.toByteArray()) } ?: banner.load()
        return listener
    }
}
