package com.solrivia.mobile

interface TestModeHelper {
    /** The test mode to request with, given the one the publisher asked for. */
    fun isTestMode(fallback: Boolean?): Boolean?
}
