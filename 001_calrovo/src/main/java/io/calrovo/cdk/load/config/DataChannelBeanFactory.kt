/*
 * How the destination's input arrives and is split. The methods with a committed definition
 * ($DataChannelBeanFactory$...$Definition) carry no annotation; the others are annotated here.
 */
package io.calrovo.cdk.load.config

import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.message.ChannelMessageQueue
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.FileTransferQueueMessage
import io.calrovo.cdk.load.message.MultiProducerChannel
import io.calrovo.cdk.load.message.PartitionedQueue
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.StrictPartitionedQueue
import io.calrovo.cdk.load.state.CheckpointManager
import io.calrovo.cdk.load.task.internal.HeartbeatTask
import io.calrovo.cdk.load.write.LoadStrategy
import io.micronaut.context.annotation.Factory
import io.micronaut.context.annotation.Value
import jakarta.inject.Named
import jakarta.inject.Singleton
import kotlinx.coroutines.channels.Channel

/** Where the messages come from: stdin, or (not served here) sockets. */
enum class DataChannelMedium {
    STDIO,
    SOCKET,
}

/** How the messages are written: one JSON message a line. */
enum class DataChannelFormat {
    JSONL
}

@Factory
class DataChannelBeanFactory {
    @Singleton
    @Named("dataChannelMedium")
    fun dataChannelMedium(
        @Value("\${calrovo.destination.core.data-channel.medium}")
        dataChannelMedium: DataChannelMedium
    ): DataChannelMedium = dataChannelMedium

    fun dataChannelFormat(dataChannelFormat: DataChannelFormat): DataChannelFormat =
        dataChannelFormat

    /** One partition a socket; over stdio, as many as the load strategy asks, or one for files. */
    fun numInputPartitions(
        loadStrategy: LoadStrategy?,
        isFileTransfer: Boolean?,
        dataChannelMedium: DataChannelMedium,
        dataChannelSocketPaths: List<String>,
    ): Int =
        when {
            dataChannelMedium == DataChannelMedium.SOCKET -> dataChannelSocketPaths.size
            isFileTransfer == true -> 1
            else -> loadStrategy?.inputPartitions ?: 1
        }

    /** Sockets end streams when the sync ends; stdio has COMPLETE statuses. */
    fun markEndOfStreamAtEndOfSync(dataChannelMedium: DataChannelMedium): Boolean =
        dataChannelMedium == DataChannelMedium.SOCKET

    fun logPerNRecords(logPerNRecords: Long): Long = logPerNRecords

    /** Sockets interleave checkpoints, so their records carry checkpoint ids. */
    fun requireCheckpointIdOnRecord(dataChannelMedium: DataChannelMedium): Boolean =
        dataChannelMedium == DataChannelMedium.SOCKET

    /** The pipeline's input, one bounded queue a partition. */
    fun pipelineInputQueue(
        numInputPartitions: Int
    ): PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>> =
        StrictPartitionedQueue(
            Array(numInputPartitions) {
                ChannelMessageQueue(Channel(PIPELINE_INPUT_QUEUE_CAPACITY))
            }
        )

    /** The files to transfer, from the one input task, for streams that carry files. */
    fun fileMessageQueue(
        config: DestinationConfiguration
    ): MultiProducerChannel<FileTransferQueueMessage> =
        MultiProducerChannel(1, Channel(Channel.UNLIMITED), "fileMessageQueue")

    fun stdioHeartbeatTask(
        pipelineInputQueue: PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>>,
        config: DestinationConfiguration,
        checkpointManager: CheckpointManager,
    ): HeartbeatTask = HeartbeatTask(config, pipelineInputQueue, checkpointManager)

    companion object {
        const val PIPELINE_INPUT_QUEUE_CAPACITY = 10_000
    }
}
