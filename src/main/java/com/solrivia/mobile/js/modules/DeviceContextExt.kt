/*
 * Holds a serializable bundle of device state readings (storage, battery, display, audio, sensors,
 * memory, boot time) under fixed lowercase wire keys.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceContextExt(
    @SerialName("inputlanguage")  val inputLanguage: List<String>? = null,
    @SerialName("diskspace")      val diskSpaceMb: Double? = null,
    @SerialName("totaldisk")      val totalDiskMb: Double? = null,
    @SerialName("ringmute")       val ringMute: Boolean? = null,
    @SerialName("charging")       val charging: Boolean? = null,
    @SerialName("batterylevel")   val batteryLevel: Double? = null,
    @SerialName("batterysaver")   val batterySaver: Boolean? = null,
    @SerialName("darkmode")       val darkMode: Boolean? = null,
    @SerialName("airplane")       val airplane: Boolean? = null,
    @SerialName("dnd")            val dnd: Boolean? = null,
    @SerialName("devicename")     val deviceName: String? = null,
    @SerialName("time")           val timeSec: Long? = null,
    @SerialName("headset")        val headset: Boolean? = null,
    @SerialName("headsetname")    val headsetName: String? = null,
    @SerialName("screenbright")   val screenBright: Double? = null,
    @SerialName("jailbreak")      val jailbreak: Boolean? = null,
    @SerialName("lastbootup")     val lastBootUpMs: Long? = null,
    @SerialName("totalmem")       val totalMemBytes: Long? = null,
    @SerialName("sensorfp")       val sensorFingerprint: String? = null,
    @SerialName("sensorlist")     val sensorTypeList: String? = null,
    @SerialName("accelres")       val accelResolution: Double? = null,
    @SerialName("autobright")     val autoBrightness: Boolean? = null,
)
