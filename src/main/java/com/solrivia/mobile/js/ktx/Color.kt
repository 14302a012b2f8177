package com.solrivia.mobile.js.ktx

import com.solrivia.mobile.ads.scene.Color

/**
 * Converts [Color] to an ARGB integer.
 * Returns null if any required color component is null.
 */
internal fun Color.toColor(): Int? {
    val rv = r ?: return null
    val gv = g ?: return null
    val bv = b ?: return null

    // A missing alpha means fully opaque.
    val a = a ?: 1.0

    // Float argb takes 0..1 components, so r, g, b are divided by 255 and alpha is used unchanged.
    return android.graphics.Color.argb(
        a.toFloat(),
        rv.toFloat() / 255f,
        gv.toFloat() / 255f,
        bv.toFloat() / 255f,
    )
}
