/*
 * Extends BlockFlowBuilder so that the producer's channel must already be closed for send once the
 * block returns. If it is still open, produceImpl throws an IllegalStateException telling the
 * caller to end the block with awaitClose.
 */
package app.flow.collect

import app.flow2.BufferOverflow
import app.flow2.ProducerCoroutine
import app.flow2.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlowBuilder<T>(
    @JvmField val callbackBlock: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : BlockFlowBuilder<T>(callbackBlock, context, capacity, onBufferOverflow) {
    override suspend fun produceImpl(scope: ProducerScope<T>) {
        super.produceImpl(scope) // Let super do his work
        // The block has to end with awaitClose, so the channel must be closed by now.
        if (!(scope as ProducerCoroutine<*>).channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used" +
                        " in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation." +
                        "\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
