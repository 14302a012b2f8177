/*
 * Loads base's dialog from a result that must be Success, or the cast throws.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.AdService

private suspend fun loadDialogFromResult(
    base: InterstitialAdBase,
    result: AdService.Result,
) = base
    .loadDialog((result as AdService.Result.Success).loadResult)
