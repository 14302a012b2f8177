/*
 * Shared mutable singleton keeping the latest init parameters, ifa and plugin, which defaults to
 * SdkPlugin.SDK.
 */
package com.solrivia.mobile

object InitParamsHolder {

    var params: InitParams? = null
    var ifa: String? = null

    var sdkPlugin: SdkPlugin = SdkPlugin.SDK
}
