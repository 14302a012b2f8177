package com.solrivia.mobile

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// Dispatcher backed by an asynchronous handler on the main looper.
internal val platformMainDispatcher: MainCoroutineDispatcher by lazy {
    val handler = Handler.createAsync(Looper.getMainLooper())
    handler.asCoroutineDispatcher("SolriviaMain")
}
