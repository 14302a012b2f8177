// Stand-in for the Moloco SDK's crash-report models (decompiler names): the info gathered at a
// crash, the report built from it and its parts, and a stored report. Plain values only.
package com.moloco.sdk.internal.error.crash.model

/** What is known at the crash: its message, the app, the device, its build and process. */
data class e(
    val a: String?, val b: String, val c: String, val d: String, val e: String, val f: String,
    val g: String, val h: String, val i: String, val j: String, val k: String, val l: String, val m: String,
    val n: String, val o: String, val p: Int, val q: String?, val r: String?, val s: String,
    val t: Boolean, val u: Int
)

/** The built report: id, time in seconds, process, exception chain, threads, messages, details, labels, meta. */
data class g(
    val a: String, val b: Long, val c: x, val d: q, val e: l0, val f: m?, val g: d,
    val h: Map<String, String>, val i: Map<String, Any?>
)

/** A stored report row. */
data class t(
    val a: Long, val b: String, val c: String?, val d: String?, val e: String?, val f: Int, val g: Long, val h: Long
)

class x
data class q(val a: List<z>)
data class z(val a: String, val b: String?, val c: String?, val d: Long, val e: b0?, val f: f0)
data class b0(val a: String)
data class f0(val a: List<d0>)
data class d0(val a: String, val b: String, val c: String?, val d: Int?, val e: Boolean?, val f: Boolean)
data class l0(val a: List<h0>)
data class h0(val a: Long, val b: Boolean, val c: String, val d: f0)
data class m(val a: List<k>)
data class k(val a: String)
data class b(val a: String, val b: String, val c: String, val d: String, val e: String)
data class o(val a: String, val b: String, val c: String, val d: String, val e: String, val f: String, val g: String)
data class s(val a: String, val b: String)
data class v(val a: Int)
data class n0(val a: String, val b: String)
data class d(val a: b, val b: o, val c: s, val d: v, val e: n0)
