package com.solrivia.mobile.bannerads

// Errors from the split render are ignored.
internal suspend fun onSplitRenderError(t: Throwable) {
}
