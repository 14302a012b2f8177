// Stand-in for kotlinx.coroutines' internal transform-latest flow (it keeps the transform private) under the name the decompiler gave it: the block run for each value.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class Options(@JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit)

suspend fun collect(options: Options, collector: FlowCollector<Any?>, value: Any?) {
    options.transform(collector, value)
}
