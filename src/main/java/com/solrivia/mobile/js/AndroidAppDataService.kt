/*
 * Builds AppData from the host package name, its installed version name and the init params key,
 * substituting nulls or an empty key when unavailable.
 */
package com.solrivia.mobile.js

import android.content.Context
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.js.modules.AppData
import com.solrivia.mobile.js.modules.AppDataServiceBase

class AndroidAppDataService(
    private val context: Context,
    private val paramsHolder: InitParamsHolder,
) : AppDataServiceBase() {
    override fun getAppData(): AppData {
        var version: String? = null
        var packageName: String? = null
        try {
            packageName = context.getPackageName()
            // If this lookup throws, packageName keeps the value already read and only version
            // stays null.
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return AppData(
            version = version,
            bundle = packageName,
            key = paramsHolder.params?.key ?: "",
        )
    }
}
