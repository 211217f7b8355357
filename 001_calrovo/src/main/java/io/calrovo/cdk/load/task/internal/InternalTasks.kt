/*
 * The destination's bookkeeping tasks: the heartbeat that lets pipeline steps flush aged data,
 * the registration of checkpoints as they arrive, and the counting of persisted records, each
 * followed by handing on the states that became ready.
 */
package io.calrovo.cdk.load.task.internal

import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.message.CheckpointMessageWrapped
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.MessageQueue
import io.calrovo.cdk.load.message.PartitionedQueue
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.PipelineHeartbeat
import io.calrovo.cdk.load.message.QueueReader
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.pipeline.BatchUpdate
import io.calrovo.cdk.load.state.CheckpointManager
import io.calrovo.cdk.load.state.Reserved
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.Task
import io.calrovo.cdk.output.OutputConsumer
import io.calrovo.protocol.models.v0.CalrovoMessage
import kotlinx.coroutines.delay

/**
 * Every heartbeat interval, a heartbeat to each partition of the pipeline's input, until cancelled.
 */
class HeartbeatTask(
    private val config: DestinationConfiguration,
    private val pipelineInputQueue:
        PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>>,
    private val checkpointManager: CheckpointManager,
) : Task {
    override suspend fun execute() {
        while (true) {
            delay(config.heartbeatIntervalSeconds * 1000)
            pipelineInputQueue.broadcast(PipelineHeartbeat())
            checkpointManager.flushReadyCheckpointMessages()
        }
    }
}

/** Registers each checkpoint that the input read, in order, until the input ends. */
class UpdateCheckpointsTask(
    private val syncManager: SyncManager,
    private val checkpointManager: CheckpointManager,
    private val checkpointMessageQueue: MessageQueue<Reserved<CheckpointMessageWrapped>>,
) : Task {
    override suspend fun execute() {
        checkpointMessageQueue.consume().collect { checkpoint ->
            checkpoint.value.recordCounts.keys.forEach { syncManager.getStreamManager(it) }
            checkpointManager.addCheckpoint(checkpoint)
            checkpointManager.flushReadyCheckpointMessages()
        }
    }
}

/** Makes the task that counts the records the pipeline stored. */
class UpdateBatchStateTaskFactory(
    private val inputQueue: QueueReader<BatchUpdate>,
    private val syncManager: SyncManager,
    private val checkpointManager: CheckpointManager,
) {
    fun make(): Task = Task {
        inputQueue.consume().collect { update ->
            syncManager.getStreamManager(update.stream).markPersisted(update.records)
            checkpointManager.flushReadyCheckpointMessages()
        }
    }
}

/** How often stats go out, in milliseconds. */
class FrequencyFactory {
    fun statsEmissionFrequency(millis: Long): Long = millis
}

/** Hands the stats messages of the socket medium to stdout. */
class DummyStatsMessageConsumer(private val consumer: OutputConsumer) : (CalrovoMessage) -> Unit {
    override fun invoke(message: CalrovoMessage) = consumer.accept(message)
}
