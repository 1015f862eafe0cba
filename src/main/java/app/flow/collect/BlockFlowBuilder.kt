/*
 * A ChannelFlow whose producer just runs the stored block inside the producer scope. The context,
 * capacity and overflow arguments go to ChannelFlow unchanged.
 */
package app.flow.collect

import app.flow2.BufferOverflow
import app.flow2.ProducerScope
import app.flow.core.ChannelFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BlockFlowBuilder<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun produceImpl(scope: ProducerScope<T>) {
        block.invoke(scope)
    }

    /**
     * The stored block's description comes before the ChannelFlow description.
     */
    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
