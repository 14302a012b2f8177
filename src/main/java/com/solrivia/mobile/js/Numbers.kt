package com.solrivia.mobile.js

import kotlin.math.roundToLong

internal fun Double?.clamp01(): Double? = this?.coerceIn(0.0, 1.0)

internal fun Double?.round2(): Double? = this?.let { (it * 100).roundToLong() / 100.0 }

/** A raw 0..[max] value as a fraction of [max]. */
internal fun Int?.from0to255ToUnit(max: Double): Double? = this?.let { it / max }
