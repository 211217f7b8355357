/*
 * The sync's shared state and queues. The methods' bean definitions are committed beside this
 * file ($SyncBeanFactory$...$Definition); the nested queues without one are annotated here.
 */
package io.calrovo.cdk.load.config

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.command.NamespaceMapper
import io.calrovo.cdk.load.file.TimeProvider
import io.calrovo.cdk.load.message.ChannelMessageQueue
import io.calrovo.cdk.load.message.CheckpointMessage
import io.calrovo.cdk.load.message.CheckpointMessageWrapped
import io.calrovo.cdk.load.pipeline.BatchUpdate
import io.calrovo.cdk.load.state.CheckpointManager
import io.calrovo.cdk.load.state.ReservationManager
import io.calrovo.cdk.load.state.Reserved
import io.calrovo.cdk.load.state.SyncManager
import jakarta.inject.Named
import jakarta.inject.Singleton
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking

class SyncBeanFactory {
    /** The memory that the destination's queued data may hold: most of the heap. */
    fun globalMemoryManager(): ReservationManager =
        ReservationManager((Runtime.getRuntime().maxMemory() * GLOBAL_MEMORY_RATIO).toLong())

    /** The share of [globalMemoryManager] that the message queues hold. */
    fun queueMemoryManager(
        config: DestinationConfiguration,
        globalMemoryManager: ReservationManager,
    ): ReservationManager {
        val bytes =
            (globalMemoryManager.totalCapacityBytes * config.maxMessageQueueMemoryUsageRatio)
                .toLong()
        runBlocking { globalMemoryManager.reserve(bytes, this) }
        return ReservationManager(bytes)
    }

    /** States are ordered and counted alike whatever the medium; streams are keyed as mapped. */
    fun checkpointManager(
        catalog: DestinationCatalog,
        syncManager: SyncManager,
        outputConsumer: (Reserved<CheckpointMessage>, Long, Long, Long) -> Unit,
        timeProvider: TimeProvider,
        dataChannelMedium: DataChannelMedium,
        namespaceMapper: NamespaceMapper,
    ): CheckpointManager = CheckpointManager(syncManager, outputConsumer, timeProvider)

    /** True when a stream of the catalog carries files. */
    fun isFileTransfer(catalog: DestinationCatalog): Boolean =
        catalog.streams.any { it.includeFiles }

    /** Raised by the task launcher when a task failed. */
    fun defaultDestinationTaskLauncherHasThrown(): AtomicBoolean = AtomicBoolean(false)

    /** The streams whose loaders are to be started. */
    class OpenStreamQueue : ChannelMessageQueue<DestinationStream>()

    /** The checkpoints that the input read, in order. */
    @Singleton
    @Named("checkpointMessageQueue")
    class CheckpointMessageQueue : ChannelMessageQueue<Reserved<CheckpointMessageWrapped>>()

    /** The records that the pipeline's last step stored. */
    @Singleton
    @Named("batchStateUpdateQueue")
    class BatchStateUpdateQueue : ChannelMessageQueue<BatchUpdate>()

    companion object {
        const val GLOBAL_MEMORY_RATIO = 0.6
    }
}
