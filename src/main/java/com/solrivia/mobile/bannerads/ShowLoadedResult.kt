package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize

// Shows the load result of a successful ad request.
internal suspend fun BannerView.showLoadedResult(
    size: AdSize,
    result: AdService.Result
) {
    // Precondition: result must be Success; anything else throws ClassCastException.
    val loadResult: AdService.LoadResult = (result as AdService.Result.Success).loadResult
    show(size, loadResult)
}
