package com.solrivia.mobile.interstitialads

// Outcome of an interstitial load: success or failure.
sealed class InterstitialLoadResult
