package com.solrivia.mobile

/** Targeting data the publisher sets about its user; null when unknown. */
object UserData {
    @JvmStatic
    var age: Int? = null

    @JvmStatic
    var gender: String? = null
}
