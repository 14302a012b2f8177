package com.solrivia.mobile.interstitialads

// Marks the bid as displayed, then loads the dialog for the descriptor's load result.
internal suspend fun InterstitialAdBase.startSplitRenderBody(requestId: String, descriptor: InterstitialAdBase.ShowDescriptor): AdDialog.LoadResult {
    // A failed mark is only logged; the dialog load still proceeds.
    if (!adService.setDisplayedBid(requestId)) flowLog("bidding-load", "setDisplayedBid evaluate failed")
    val result = descriptor.result.loadResult
    return loadDialog(result)
}
