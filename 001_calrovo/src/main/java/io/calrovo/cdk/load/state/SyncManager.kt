/*
 * The sync's progress by stream: records read and persisted, whether the source said the stream
 * is COMPLETE, how many pipeline partitions have ended it, and its started stream loader.
 */
package io.calrovo.cdk.load.state

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.write.StreamLoader
import jakarta.inject.Singleton
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/** One stream's counts and flags; safe to use from any task. */
class StreamManager(val stream: DestinationStream) {
    private val readCount = AtomicLong()
    private val persistedCount = AtomicLong()
    private val endOfStream = AtomicBoolean()
    private val endedPartitions = AtomicInteger()

    /** Counts one more record read and returns how many have been read. */
    fun incrementReadCount(): Long = readCount.incrementAndGet()

    fun readCount(): Long = readCount.get()

    fun markPersisted(records: Long) {
        persistedCount.addAndGet(records)
    }

    fun persistedCount(): Long = persistedCount.get()

    /** The source's COMPLETE status arrived. */
    fun markEndOfStream() {
        check(!endOfStream.getAndSet(true)) {
            "Stream ${stream.mappedDescriptor} was completed twice"
        }
    }

    fun endOfStreamReceived(): Boolean = endOfStream.get()

    /**
     * Counts a partition that has processed the end of the stream; true for the last of
     * [partitions].
     */
    fun markPartitionEnded(partitions: Int): Boolean =
        endedPartitions.incrementAndGet() == partitions
}

/** The [StreamManager] of each stream of the catalog, and the stream loaders once started. */
@Singleton
class SyncManager(catalog: DestinationCatalog) {
    private val streamManagers =
        catalog.streams.associate { it.mappedDescriptor to StreamManager(it) }
    private val streamLoaders = ConcurrentHashMap<DestinationStream.Descriptor, StreamLoader>()

    fun getStreamManager(stream: DestinationStream.Descriptor): StreamManager =
        streamManagers[stream]
            ?: throw IllegalArgumentException("Stream $stream is not in the catalog")

    fun registerStartedStreamLoader(stream: DestinationStream.Descriptor, loader: StreamLoader) {
        streamLoaders[stream] = loader
    }

    fun getStreamLoader(stream: DestinationStream.Descriptor): StreamLoader =
        streamLoaders[stream] ?: throw IllegalStateException("Stream $stream has no started loader")

    /** The started stream loaders, by stream. */
    fun startedStreamLoaders(): Map<DestinationStream.Descriptor, StreamLoader> =
        streamLoaders.toMap()

    /** The streams whose COMPLETE status has not arrived. */
    fun incompleteStreams(): List<DestinationStream.Descriptor> =
        streamManagers.filterValues { !it.endOfStreamReceived() }.keys.toList()
}
