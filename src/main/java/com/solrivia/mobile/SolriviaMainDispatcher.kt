/*
 * Resolves the main dispatcher: a volatile override, if set, wins over the platform one.
 */
package com.solrivia.mobile

import kotlin.jvm.Volatile
import kotlinx.coroutines.MainCoroutineDispatcher

@Volatile
internal var solriviaMainOverride: MainCoroutineDispatcher? = null

internal val solriviaMain: MainCoroutineDispatcher
    get() = solriviaMainOverride ?: platformMainDispatcher
