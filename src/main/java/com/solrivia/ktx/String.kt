package com.solrivia.ktx

import kotlin.math.max

/**
 * Compares two version strings made of numeric parts.
 *
 * @param other The version string to compare against
 * @return 1 if the receiver is newer, -1 if older and 0 if they are equal.
 */
internal fun String.compareVersions(other: String): Int {
    val a = split('.')
    val b = other.split('.')
    var i = 0
    val len = max(a.size, b.size)
    while (i < len) {
        val aElem = a.getOrNull(i)
        val bElem = b.getOrNull(i)
        when {
            aElem != null && bElem != null -> {
                val comparison = Integer.parseInt(aElem).compareTo(Integer.parseInt(bElem))
                if (comparison != 0) {
                    return comparison
                }
            }
            aElem == null && bElem == null -> return 0
            aElem == null && bElem != null &&
                    Integer.parseInt(bElem) != 0 -> return -1
            bElem == null && aElem != null &&
                    Integer.parseInt(aElem) != 0 -> return 1
        }

        i++
    }
    return 0
}

fun String.nullIfEmpty(): String? = if (isEmpty()) null else this
