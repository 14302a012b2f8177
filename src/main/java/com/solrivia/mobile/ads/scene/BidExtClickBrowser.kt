/*
 * Maps integer click-browser codes (0, 1, 2) to enum constants, serialized through
 * ClickBrowserSerializer.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable(with = ClickBrowserSerializer::class)
enum class BidExtClickBrowser(val value: Int) {

    DEFAULT(0),

    NATIVE(1),

    EMBEDDED(2);

    companion object {
        fun fromValue(value: Int?): BidExtClickBrowser? {
            return values().find {
                // A null input is replaced by Int.MIN_VALUE, which matches no constant, so both
                // fromValue(null) and an unknown code such as 5 return null.
                it.value == (value ?: Int.MIN_VALUE)
            }
        }
    }
}
