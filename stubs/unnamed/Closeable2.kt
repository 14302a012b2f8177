// Stand-in for kotlinx.coroutines' private object reference (the running job of a latest-value collection) under the name the decompiler gave it.
package unnamed

class Closeable2 {
    @JvmField
    var job: Any? = null
}
