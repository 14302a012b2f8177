package com.solrivia.mobile

class AndroidTestModeHelper : TestModeHelper {
    private val testModeClassPresent by lazy {
        try {
            Class.forName("com.solrivia.mobile.TestMode")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    override fun isTestMode(fallback: Boolean?): Boolean? {
        return if (testModeClassPresent) {
            // Test mode is forced when the TestMode class is on the classpath
            true
        } else {
            fallback
        }
    }
}
