package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

/**
 * Base class for all scene elements.
 * All elements can be positioned using [position] and sized using [size].
 * [marginTop], [marginRight], [marginBottom] and [marginLeft] can be used to push elements
 * away from the edge of their parent container.
 */
@Serializable
sealed class Element {
    /**
     * The setters are private, so these values come from deserialization; any field missing from
     * the input stays null.
     */
    var size: Size? = null
        private set
    /**
     * A list, so one element can carry several positions at once.
     */
    var position: List<Position>? = null
        private set
    var marginTop: Double? = null
        private set
    var marginRight: Double? = null
        private set
    var marginBottom: Double? = null
        private set
    var marginLeft: Double? = null
        private set
    var visible: Boolean? = null
        private set
    var visibleDelayMs: Long? = null
        private set

    abstract val type: ElementType?
}
