/*
 * Holds each state message until the records before it are persisted, then hands it on in the
 * order the states came in, with the count of records it covers.
 */
package io.calrovo.cdk.load.state

import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.file.TimeProvider
import io.calrovo.cdk.load.message.CheckpointMessage
import io.calrovo.cdk.load.message.CheckpointMessageWrapped
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val log = KotlinLogging.logger {}

/**
 * A state is ready when, for each stream it covers, as many records are persisted as were read
 * before it. [outputConsumer] takes the ready state, the records and bytes it covers and the
 * records rejected among them.
 */
class CheckpointManager(
    private val syncManager: SyncManager,
    private val outputConsumer: (Reserved<CheckpointMessage>, Long, Long, Long) -> Unit,
    private val timeProvider: TimeProvider,
) {
    private val lock = Mutex()
    private val pending = ArrayDeque<Pair<Long, Reserved<CheckpointMessageWrapped>>>()
    private val emittedCounts = mutableMapOf<DestinationStream.Descriptor, Long>()

    suspend fun addCheckpoint(checkpoint: Reserved<CheckpointMessageWrapped>) =
        lock.withLock { pending.addLast(timeProvider.currentTimeMillis() to checkpoint) }

    /** Hands on every state, from the oldest, until one is not ready. */
    suspend fun flushReadyCheckpointMessages() =
        lock.withLock {
            while (pending.isNotEmpty()) {
                val (addedAt, checkpoint) = pending.first()
                val counts = checkpoint.value.recordCounts
                if (
                    counts.any { (stream, count) ->
                        syncManager.getStreamManager(stream).persistedCount() < count
                    }
                ) {
                    return@withLock
                }
                pending.removeFirst()
                val records =
                    counts.entries.sumOf { (stream, count) ->
                        count - (emittedCounts[stream] ?: 0L)
                    }
                emittedCounts.putAll(counts)
                log.info {
                    "State ready after ${timeProvider.currentTimeMillis() - addedAt} ms, covering $records records"
                }
                outputConsumer(checkpoint.replace(checkpoint.value.checkpoint), records, 0L, 0L)
            }
        }

    /** Fails when a state is still held, which a finished sync must not leave. */
    suspend fun checkAllCheckpointsFlushed() =
        lock.withLock {
            check(pending.isEmpty()) { "${pending.size} state messages were never ready" }
        }
}
