/*
 * A channel flow whose producer block must close the channel before it returns. Copies made for a
 * new context, capacity or overflow policy reuse the same block.
 */
package unnamed

/**
 * Channel flow that fails when its producer block returns while the channel is still open for sending.
 */
class ProducerFlow(
    lambda: Callback2,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow(lambda, context, capacity, onBufferOverflow) {

    @JvmField
    val lambda: SuspendLambda = lambda as SuspendLambda

    override suspend fun produce(channel: Channel) {
        super.produce(channel)
        // Reaching the check means the block returned while the channel still accepted sends, so
        // check(false) throws IllegalStateException with this message.
        if ((channel as ProducerCoroutine).channel.isClosedForSend()) return
        check(value = false) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
        }
    }

    override fun adaptToNewContextAndCapacity(
        newContext: CoroutineContext,
        newCapacity: Int,
        newOnBufferOverflow: BufferOverflow,
    ): AbstractChannelFlow =
        ProducerFlow(lambda as Callback2, newContext, newCapacity, newOnBufferOverflow)
}
