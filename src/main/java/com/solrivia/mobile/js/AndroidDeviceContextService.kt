/*
 * Collects a snapshot of Android device state (audio, battery, power, display, locale, storage,
 * memory, sensors and several settings) and packs it into a DeviceContext. getDeviceContext
 * queries system services and settings afresh on each call. It hands brightness and sensor reads
 * to readBrightness and readSensors, which return small data holders. Many reads are wrapped in
 * runCatching, so a failing source yields null or a fallback instead of an exception. Nothing is
 * kept between calls apart from the injected Context.
 */
package com.solrivia.mobile.js

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.BatteryManager
import android.os.LocaleList
import android.os.PowerManager
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import com.solrivia.mobile.js.modules.DeviceContext
import com.solrivia.mobile.js.modules.DeviceContextExt
import com.solrivia.mobile.js.modules.DeviceContextServiceBase
import java.io.File

internal class AndroidDeviceContextService(
    private val context: Context,
) : DeviceContextServiceBase() {
    companion object {
        /**
         * Each path is only checked for existence; if any one is present, the result marks the
         * device as rooted.
         */
        private val ROOT_PATHS = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su", "/system/bin/su", "/system/xbin/su",
        )

        /**
         * Divisor from bytes to megabytes, e.g. 4,194,304 bytes / 1,048,576 = 4.0 MB.
         */
        private const val BYTE_IN_MEGABYTE = 1024.0 * 1024.0
        private const val MILLIS_IN_SECOND = 1_000L
        private const val MAX_BRIGHTNESS = 255.0
        private const val PERCENT_NORMALIZER = 100.0

        /**
         * Settings.Global key passed to getString to read the device name.
         */
        private const val DEVICE_NAME = "device_name"
    }

    override fun getDeviceContext(): DeviceContext {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        val airplaneOn = runCatching {
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON) == 1
        }.getOrNull()

        // Null when there is no NotificationManager, when notification policy access is not
        // granted, or when the read throws; true for any interruption filter other than
        // INTERRUPTION_FILTER_ALL.
        val dndOn = notificationManager?.let { nm ->
            runCatching {
                if (nm.isNotificationPolicyAccessGranted) {
                    nm.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL
                } else {
                    null
                }
            }.getOrNull()
        }

        val ringerModeInt = audioManager?.ringerMode
        // Vibrate counts as silent; if audioManager is null, ringerModeInt is null and silentMode
        // is false.
        val silentMode = ringerModeInt == AudioManager.RINGER_MODE_SILENT || ringerModeInt == AudioManager.RINGER_MODE_VIBRATE

        val uiMode = context.resources.configuration.uiMode
        // Only the night bits of uiMode are compared, so other UI mode flags do not affect
        // darkMode.
        val darkMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Capacity 87 becomes 0.87 before clamp01 and round2; a missing manager or a failed read
        // gives null before clamp01.
        val batteryLevel = batteryManager?.let {
            runCatching { it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) }.getOrNull()
        }?.let { it / PERCENT_NORMALIZER }.clamp01().round2()

        // Reads the sticky battery broadcast without registering a receiver; EXTRA_PLUGGED 0 means
        // unplugged, and a null intent also yields false.
        val isCharging = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)?.let { it != 0 } == true

        val batterySaver = powerManager?.isPowerSaveMode

        val brightness = readBrightness()

        val sensors = readSensors()

        val locales = LocaleList.getDefault()
        // Keeps the order of the user's locale list, e.g. [en-US, ru-RU].
        val localeTags = ArrayList<String>(locales.size()).apply {
            for (i in 0 until locales.size()) {
                add(locales[i].toLanguageTag())
            }
        }

        val statFs = StatFs(context.filesDir.absolutePath)
        val blockSize = statFs.blockSizeLong
        val availableBlocks = statFs.availableBlocksLong
        val totalBlocks = statFs.blockCountLong
        // The block product is a Long divided as a double: 1,000 available blocks of 4,096 bytes
        // give 4,096,000 / 1,048,576 ≈ 3.91 MB.
        val freeMb = (availableBlocks * blockSize) / BYTE_IN_MEGABYTE
        val totalMb = (totalBlocks * blockSize) / BYTE_IN_MEGABYTE

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val memoryInfo = ActivityManager.MemoryInfo().also { info -> activityManager?.getMemoryInfo(info) }
        val totalRamBytes = memoryInfo.totalMem

        val timestampSec = System.currentTimeMillis() / MILLIS_IN_SECOND
        // The timestamp uses wall-clock seconds, but uptime uses elapsedRealtime, which counts
        // deep sleep and ignores clock changes.
        val uptimeMs = SystemClock.elapsedRealtime()

        // Аудио/связность
        val audioOutputs = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.toList() ?: emptyList()
        // Bluetooth A2DP outputs count as a headset, alongside wired headphones and wired
        // headsets.
        val headsetOn = audioOutputs.any { d ->
            d.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                d.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                d.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
        }
        // Имя первого подключённого Bluetooth A2DP-устройства
        val bluetoothName = audioOutputs
            .firstOrNull { d -> d.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
            ?.productName?.toString()

        // Имя устройства
        val deviceName = runCatching {
            Settings.Global.getString(context.contentResolver, DEVICE_NAME)
        }.getOrNull()

        // Root-признаки
        val rooted = runCatching { ROOT_PATHS.any { File(it).exists() } }.getOrDefault(false)

        // Falls back to 0 when minSdkVersion cannot be read, so the extras map still gets a
        // numeric string.
        val minApiLevel = runCatching { context.applicationInfo.minSdkVersion }.getOrNull() ?: 0
        val kotlinVersion = KotlinVersion.CURRENT.toString()

        // Values are passed positionally, so their order must match the DeviceContextExt
        // constructor.
        return DeviceContext(
            DeviceContextExt(
                localeTags,
                freeMb,
                totalMb,
                silentMode,
                isCharging,
                batteryLevel,
                batterySaver,
                darkMode,
                airplaneOn,
                dndOn,
                deviceName,
                timestampSec,
                headsetOn,
                bluetoothName,
                brightness.level,
                rooted,
                uptimeMs,
                totalRamBytes,
                sensors.fingerprint,
                sensors.typeList,
                sensors.accelResolution,
                brightness.auto,
            ),
            mapOf(
                "min_api_level" to minApiLevel.toString(),
                "kotlin_version" to kotlinVersion,
            ),
        )
    }

    data class Brightness(
        val level: Double?,
        val auto: Boolean?,
    )

    private fun readBrightness(): Brightness {
        val level0to255 = runCatching {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        }.getOrNull()
        /**
         * The two settings are read separately, so a failed brightness level still lets the auto
         * flag through, and the other way round.
         */
        val auto = runCatching {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) ==
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        }.getOrNull()
        val level = level0to255.from0to255ToUnit(MAX_BRIGHTNESS).clamp01().round2()
        return Brightness(level, auto)
    }

    data class Sensors(
        val fingerprint: String?,
        val typeList: String?,
        val accelResolution: Double?,
    )

    private fun readSensors(): Sensors {
        val sm = runCatching { context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager }.getOrNull()
        /**
         * A missing SensorManager or a failed query gives an empty list, and each of the three
         * results then takes its empty case.
         */
        val sensors: List<Sensor> = runCatching { sm?.getSensorList(Sensor.TYPE_ALL).orEmpty() }.getOrNull().orEmpty()

        /**
         * Each sensor contributes its type, vendor, name, version, resolution and maximum range,
         * so any change in the sensor set or its specs changes the input to sensorFingerprint.
         */
        val fingerprintInput = sensors.map { s -> "${s.type}|${s.vendor}|${s.name}|${s.version}|${s.resolution}|${s.maximumRange}" }
        val fp = sensorFingerprint(fingerprintInput)
        /**
         * Distinct types are sorted, e.g. 4,1,1 become "1,4"; with no sensors the result is null
         * rather than an empty string.
         */
        val types = sensors.map { it.type }.distinct().sorted().joinToString(",").ifEmpty { null }
        /**
         * Takes the first accelerometer in the list, or null if there is none.
         */
        val accel = sensors.firstOrNull { it.type == Sensor.TYPE_ACCELEROMETER }?.resolution?.toDouble()

        return Sensors(fp, types, accel)
    }
}
