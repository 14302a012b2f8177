package com.solrivia.mobile.js

import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.OS_VERSION_NAME
import com.solrivia.mobile.PLATFORM
import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.logger.LogContext

/**
 * Returns a provider that builds a [LogContext] from the service's current
 * app data. If reading the app data fails, only the platform fields and the
 * advertising id are filled in.
 */
public fun logContextFromAppData(appDataService: AppDataServiceBase): () -> LogContext = {
    try {
        // Runs on every call of the provider, so each context reflects the app data at that
        // moment.
        val bundle = appDataService.getAppData()

        LogContext(
            bundle = bundle.bundle,
            os = PLATFORM,
            osv = OS_VERSION_NAME,
            appKey = bundle.key,
            displayManagerVer = bundle.sdkVersion,
            appVersion = bundle.version,
            ifa = InitParamsHolder.ifa,
        )
    } catch (e: Throwable) {
        // Reached on any Throwable from getAppData. Bundle, tag and version fields are left to the
        // constructor defaults.
        LogContext(
            os = PLATFORM,
            osv = OS_VERSION_NAME,
            ifa = InitParamsHolder.ifa,
        )
    }
}
