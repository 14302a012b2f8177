/*
 * Exposes IronSource LevelPlay to the mediation for the interstitial and rewarded formats.
 * Initialization reports success at once without calling into LevelPlay. Each load returns a
 * LoaderWork that builds the matching IronSource format adapter around the loader it is given. The
 * adapter version is the LevelPlay SDK version with ".0" appended.
 */
package com.velvovik.adapters.ironsource

import com.unity3d.mediation.LevelPlay
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.LoaderWork
import com.velvovik.mediation.core.MediationAdapter

/** IronSource LevelPlay: interstitials and rewarded ads of LevelPlay ad units, mediated by LevelPlay. */
class LevelPlayAdapter : MediationAdapter() {

    override fun getAdapterVersion(): String = LevelPlay.getSdkVersion() + ".0"

    override fun getSDKVersion(): String = LevelPlay.getSdkVersion()

    override fun initAds(request: InitContext) {
        request.onInitSuccess()
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 =
        LoaderWork { loader: BaseAdLoader -> IronSourceInterstitialAdapter(loader) }

    override fun loadAd(request: LoadCallback): AdLoadListener2 =
        LoaderWork { loader: BaseAdLoader -> IronSourceRewardedAdapter(loader) }
}
