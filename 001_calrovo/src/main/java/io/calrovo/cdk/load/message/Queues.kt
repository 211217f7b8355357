/*
 * The queues between the destination's tasks: single queues over coroutine channels, and queues
 * split into partitions, one consumer each.
 */
package io.calrovo.cdk.load.message

import io.calrovo.cdk.load.state.ReservationManager
import io.calrovo.cdk.load.state.Reserved
import io.calrovo.cdk.load.util.CloseableCoroutine
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map

/** The consuming side of a queue. */
interface QueueReader<T> {
    fun consume(): Flow<T>
}

/** The producing side of a queue; [close] ends its consumers' flows once drained. */
interface QueueWriter<T> : CloseableCoroutine {
    suspend fun publish(message: T)
}

interface MessageQueue<T> : QueueReader<T>, QueueWriter<T>

/** A [MessageQueue] over a channel, unbounded unless given another. */
open class ChannelMessageQueue<T>(private val channel: Channel<T> = Channel(Channel.UNLIMITED)) :
    MessageQueue<T> {
    override suspend fun publish(message: T) = channel.send(message)

    override fun consume(): Flow<T> = channel.consumeAsFlow()

    override suspend fun close() {
        channel.close()
    }
}

/** A channel queue with [producerCount] producers: it closes when the last of them closes it. */
class MultiProducerChannel<T>(producerCount: Long, channel: Channel<T>, private val name: String) :
    ChannelMessageQueue<T>(channel) {
    private val openProducers = AtomicLong(producerCount)

    override suspend fun close() {
        val remaining = openProducers.decrementAndGet()
        check(remaining >= 0) { "$name was closed more times than it has producers" }
        if (remaining == 0L) super.close()
    }
}

/** A queue in [partitions] parts, each read by one consumer. */
interface PartitionedQueue<T> : CloseableCoroutine {
    val partitions: Int

    fun consume(partition: Int): Flow<T>

    suspend fun publish(value: T, partition: Int)

    /** Publishes [value] to every partition. */
    suspend fun broadcast(value: T) = repeat(partitions) { publish(value, it) }
}

/** A [PartitionedQueue] of one queue a partition. */
open class StrictPartitionedQueue<T>(private val queues: Array<out MessageQueue<T>>) :
    PartitionedQueue<T> {
    override val partitions: Int = queues.size

    override fun consume(partition: Int): Flow<T> = queues[partition].consume()

    override suspend fun publish(value: T, partition: Int) = queues[partition].publish(value)

    override suspend fun close() = queues.forEach { it.close() }
}

/**
 * A [PartitionedQueue] whose values hold memory while queued: a publish waits until a value's bytes
 * can be reserved from a share of [reservationManager] of [ratioOfTotalMemoryToReserve], and a
 * consumer's take frees them. A value holds [bytesPerValue], clamped so that each of the
 * [numProducers] producers and [numConsumers] consumers can hold one at once. The queue closes when
 * all of its producers have closed it.
 */
class ResourceReservingPartitionedQueue<T>(
    reservationManager: ReservationManager,
    ratioOfTotalMemoryToReserve: Double,
    numConsumers: Int,
    numProducers: Int,
    bytesPerValue: Long,
) : PartitionedQueue<T> {
    private val memory: ReservationManager =
        ReservationManager(
            (reservationManager.totalCapacityBytes * ratioOfTotalMemoryToReserve).toLong()
        )
    private val queue =
        StrictPartitionedQueue(
            Array(numConsumers) {
                MultiProducerChannel<Reserved<T>>(
                    numProducers.toLong(),
                    Channel(Channel.UNLIMITED),
                    "part $it",
                )
            }
        )

    /** What each queued value holds, and so the most that a producer should put in one. */
    val clampedBytesPerValue: Long =
        minOf(bytesPerValue, memory.totalCapacityBytes / (numConsumers + numProducers))

    override val partitions: Int = numConsumers

    override fun consume(partition: Int): Flow<T> =
        queue.consume(partition).map { reserved -> reserved.value.also { reserved.release() } }

    override suspend fun publish(value: T, partition: Int) =
        queue.publish(memory.reserve(clampedBytesPerValue, value), partition)

    override suspend fun close() = queue.close()
}
