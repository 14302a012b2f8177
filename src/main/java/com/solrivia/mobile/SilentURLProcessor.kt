package com.solrivia.mobile

/**
 * Utility class for server URLs
 */
class SilentURLProcessor {
    /**
     * process ignores its argument, so null and non-null URLs behave identically.
     */
    companion object {
        /**
         * @param url The URL to process
         */
        fun process(url: String?) {
            // No-op: the URL is not requested.
        }
    }
}
