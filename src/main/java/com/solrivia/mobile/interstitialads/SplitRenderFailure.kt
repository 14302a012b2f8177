package com.solrivia.mobile.interstitialads

// Maps a render error to a dialog load failure.
internal suspend fun renderFailure(e: Throwable): AdDialog.LoadFailure =
    AdDialog.LoadFailure(e.message ?: "render failed")
