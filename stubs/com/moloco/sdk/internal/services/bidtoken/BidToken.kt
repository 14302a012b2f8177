// Stand-in for the Moloco SDK's bid-token values (decompiler names): the token reply (l), its
// config (f, or e.a when the reply has none), the token cache (k) and settings (g).
package com.moloco.sdk.internal.services.bidtoken

class l(val a: String, val b: Long, val c: Any)

class f(val a: Boolean)

class e private constructor() {
    companion object {
        @JvmField
        val a = e()
    }
}

class k

class g
