package unnamed

/**
 * Collects [flow] into [target]; [kind] 0 uses collector mode 1, any other value uses mode 3.
 */
internal fun collectLambda(flow: Flow, target: CollectTarget, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        // Only kind 0 selects collector mode 1. Every other value, including negative ones,
        // selects mode 3.
        0 -> flow.collect(ForwardingCollector(target, 1))
        else -> flow.collect(ForwardingCollector(target, 3))
    }
}
