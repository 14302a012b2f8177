package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

/**
 * Button Action Types
 *
 * Defines available actions for button interactions in ad units.
 */
@Serializable
enum class ButtonAction {
    /**
     * Serialized under its constant name, so renaming it changes the JSON value.
     */
    CLOSE
}
