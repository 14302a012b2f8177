package com.solrivia.mobile

/**
 * Build settings. The service's hosts (bundle, log upload, bid exchange) are settings, read from
 * system properties so that a start or a test can point them elsewhere; by default this machine.
 */
object BuildKonfig {
    val JS_ENV: String get() = System.getProperty("solrivia.jsEnv", "prod")
    val BUNDLE_URL: String get() = System.getProperty("solrivia.bundleUrl", "http://127.0.0.1:8737")
    val BUNDLE_URL_DEV: String get() = System.getProperty("solrivia.bundleUrlDev", BUNDLE_URL)
    val LOG_URL: String get() = System.getProperty("solrivia.logUrl", "$BUNDLE_URL/sdklog")
    val ORTB_URL: String get() = System.getProperty("solrivia.ortbUrl", "$BUNDLE_URL/")
}
