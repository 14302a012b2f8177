/*
 * Converts a Boolean to 1 or 0, or to 1 or null.
 */
package com.solrivia.ktx

val Boolean.int: Int
    get() = if (this) 1 else 0

val Boolean.oneOrNull: Int?
    get() = if (this) 1 else null
