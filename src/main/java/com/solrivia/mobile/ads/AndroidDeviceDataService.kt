/*
 * Builds a DeviceData snapshot of the device's screen, hardware, locale, carrier, network and
 * advertising identifiers, and reports screen size in dp. getDeviceData suspends and runs the
 * advertising ID and app set ID lookups one after the other on the IO dispatcher. Each lookup that
 * throws leaves its fields null instead of failing the call. A successful advertising ID lookup
 * also writes the ID into the shared InitParamsHolder.ifa.
 */
package com.solrivia.mobile.ads

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.solrivia.ktx.nullIfEmpty
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.SdkPlugin
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AndroidDeviceDataService(
    private val context: Context,
    private val sdkPlugin: SdkPlugin
) : DeviceDataService {

    /**
     * Returns null when ACCESS_NETWORK_STATE is not granted or no network is connected. Every
     * mobile subtype maps to 3, and any other connected type maps to 2; for example,
     * TYPE_MOBILE_HIPRI gives 3.
     */
    @SuppressLint("MissingPermission")
    private fun getConnectionType(): Int? {
        val connectivityManager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo =
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                connectivityManager.activeNetworkInfo
            } else {
                null
            }

        return if (networkInfo != null && networkInfo.isConnected) {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_MOBILE_DUN,
                ConnectivityManager.TYPE_MOBILE_HIPRI,
                ConnectivityManager.TYPE_MOBILE_MMS,
                ConnectivityManager.TYPE_MOBILE_SUPL -> CONNECTION_TYPE_CELL_UNKNOWN_G
                else -> CONNECTION_TYPE_WIFI
            }
        } else {
            null
        }
    }

    /**
     * Splits the operator code after its first three characters, so "310260" becomes "310-260".
     * Codes of three characters or fewer give null.
     */
    private fun getMccMnc(telephonyManager: TelephonyManager): String? {
        val networkOperator = telephonyManager.networkOperator
        return if (networkOperator.isNotEmpty() && networkOperator.length > 3) {
            "${networkOperator.substring(0, 3)}-${networkOperator.substring(3)}"
        } else null
    }

    override suspend fun getDeviceData(): DeviceData {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var advertisingID: String? = null
        var limitAdTracking: Boolean? = null
        // getAdvertisingIdInfo blocks, so it runs on IO. If it throws, adId and
        // limitAdTrackingEnabled stay null and InitParamsHolder.ifa is left unchanged.
        withContext(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                advertisingID = adInfo.id
                limitAdTracking = adInfo.isLimitAdTrackingEnabled
                InitParamsHolder.ifa = advertisingID
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var deviceIDScope: Int? = null
        var deviceID: String? = null
        // Tasks.await blocks until the app set ID task finishes, which is why it is also on IO. A
        // failure leaves both appSetId and its scope null.
        withContext(Dispatchers.IO) {
            try {
                val appSetIdClient = AppSet.getClient(context)
                val deviceIdentifierTask = appSetIdClient.appSetIdInfo
                val deviceIdentifierInfo = Tasks.await(deviceIdentifierTask)
                deviceID = deviceIdentifierInfo.id
                deviceIDScope = deviceIdentifierInfo.scope
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the WebView user agent cannot be read, a minimal agent string is built from the OS
        // release instead.
        val userAgent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE})"
        }
        return DeviceData(
            pxRatio = context.resources.displayMetrics.density,
            width = context.resources.displayMetrics.widthPixels,
            height = context.resources.displayMetrics.heightPixels,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            hardware = Build.HARDWARE,
            os = "android",
            osVersion = Build.VERSION.RELEASE,
            language = Locale.getDefault().language,
            userAgent = userAgent,
            mccMnc = getMccMnc(telephonyManager)?.nullIfEmpty(),
            carrier = telephonyManager.networkOperatorName,
            connectionType = getConnectionType(),
            adId = advertisingID,
            limitAdTrackingEnabled = limitAdTracking,
            mediation = sdkPlugin.getMediationSource(),
            appSetId = deviceID,
            appSetIdScope = deviceIDScope
        )
    }


    /**
     * Returns the configuration's width and height in dp, whereas DeviceData's width and height
     * come from displayMetrics in pixels.
     */
    override fun getScreenVirtualWidthAndHeight(): Pair<Int, Int> {
        val configuration = context.resources.configuration
        return Pair(configuration.screenWidthDp, configuration.screenHeightDp)
    }

    /**
     * Numeric codes returned by getConnectionType and passed on as DeviceData.connectionType.
     */
    companion object {
        const val CONNECTION_TYPE_CELL_UNKNOWN_G = 3
        const val CONNECTION_TYPE_WIFI = 2
    }

}
