package com.solrivia.mobile

/** Lifetime of a bid: the response's expSec, or the default when the response has none. */
internal object BidTtl {
    const val DEFAULT_SEC: Int = 300

    fun resolveSec(expSec: Int?): Int = expSec ?: DEFAULT_SEC
}
