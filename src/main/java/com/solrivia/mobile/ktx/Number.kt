package com.solrivia.mobile.ktx

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Convert density-independent pixels (dp) to pixels (px).
 */
internal fun Number.dpToPx(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    context.resources.displayMetrics,
)

/**
 * Convert pixels (px) to display metrics independent pixels (dp).
 */
internal fun Float.pxToDp(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()

/**
 * Convert pixels (px) to display metrics independent pixels (dp).
 */
internal fun Int.pxToDp(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()
