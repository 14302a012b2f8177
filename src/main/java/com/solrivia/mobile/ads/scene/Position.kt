/*
 * Edge and centre placements; an element can list several to set its position.
 */
package com.solrivia.mobile.ads.scene

enum class Position {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT,
    CENTER_VERTICAL,
    CENTER_HORIZONTAL,
}
