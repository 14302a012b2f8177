// Stand-in for the Moloco SDK's crash-reporting settings (decompiler names j and k): the report's
// limits, and whether a stack frame's class belongs to the SDK.
package com.moloco.sdk.internal.error.crash

/** Limits of a report: f stack frames per trace, g exceptions per cause chain. */
class j(@JvmField val f: Int, @JvmField val g: Int)

object k {
    @JvmStatic
    fun a(className: String): Boolean = className.startsWith("com.moloco.sdk.")
}
