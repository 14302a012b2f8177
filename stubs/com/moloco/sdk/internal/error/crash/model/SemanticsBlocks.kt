// Stand-in for the Moloco SDK's semantics blocks (test tags of its composables).
package com.moloco.sdk.internal.error.crash.model

class SemanticsBlocks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {}
}
