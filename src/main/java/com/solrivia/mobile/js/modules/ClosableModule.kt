package com.solrivia.mobile.js.modules

/** A native module that holds work or resources until the engine closes it. */
interface ClosableModule {
    fun close()
}
