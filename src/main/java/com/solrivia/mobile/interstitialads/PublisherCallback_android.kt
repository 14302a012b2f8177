package com.solrivia.mobile.interstitialads

import android.os.Handler
import android.os.Looper

/**
 * Created once; a post from any thread runs on the main looper.
 */
private val mainHandler = Handler(Looper.getMainLooper())

// Re-throws the caught Throwable on the main looper so the host app's crash handling sees it.
fun rethrowToHost(e: Throwable) { mainHandler.post { throw e } }
