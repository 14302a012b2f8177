// Stand-in for the Moloco SDK's alignment mapper: a horizontal and vertical alignment as one pair.
package com.moloco.sdk.internal

object AlignmentMapper {
    fun toAlignment(horizontal: Any?, vertical: Any?): Any = Pair(horizontal, vertical)
}
