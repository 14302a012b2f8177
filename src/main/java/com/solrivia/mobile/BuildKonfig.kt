package com.solrivia.mobile

/**
 * Build settings. The bundle host is a setting, read from system properties so that a start or a
 * test can point it elsewhere; by default it is this machine.
 */
object BuildKonfig {
    val JS_ENV: String get() = System.getProperty("solrivia.jsEnv", "prod")
    val BUNDLE_URL: String get() = System.getProperty("solrivia.bundleUrl", "http://127.0.0.1:8737")
    val BUNDLE_URL_DEV: String get() = System.getProperty("solrivia.bundleUrlDev", BUNDLE_URL)
}
