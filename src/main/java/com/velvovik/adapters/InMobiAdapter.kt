package com.velvovik.adapters

import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.MediationAdapter
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONObject
import unnamed.AdError2

/**
 * The InMobi network. Its formats load through the BlueSea classes that hold the InMobi cases
 * (bluesea/BlueSeaAdLoader kind 1, bluesea/BlueSeaBannerAd2 kind 2), which are not in the build yet.
 */
class InMobiAdapter : MediationAdapter(), SdkInitializationListener {

    private var initRequest: InitContext? = null

    override fun getAdapterVersion(): String = "10.7.7.0"

    override fun getSDKVersion(): String = InMobiSdk.getVersion()

    override fun isInitialized(): Boolean = InMobiSdk.isSDKInitialized()

    override fun initAds(request: InitContext) {
        val accountId = request.appId ?: return
        initRequest = request
        val consent = JSONObject()
        Logger2.consentInfo.gdprConsent?.let { consent.put("gdpr_consent_available", it) }
        consent.put("gdpr", if (Logger2.consentInfo.isGdprApplies) "1" else "0")
        InMobiSdk.init(Logger2.contextService.getContext(), accountId, consent, this)
    }

    override fun onInitializationComplete(error: Error?) {
        if (error == null) initRequest?.onInitSuccess() else initRequest?.reportError(AdError2(10, error.message))
    }
}
