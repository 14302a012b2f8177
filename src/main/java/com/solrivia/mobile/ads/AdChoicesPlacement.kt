package com.solrivia.mobile.ads

/** Where an [AdView] shows its AdChoices icon. */
enum class AdChoicesPlacement {
    BANNER,
}
