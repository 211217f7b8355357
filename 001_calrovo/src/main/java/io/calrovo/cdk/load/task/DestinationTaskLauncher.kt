/*
 * Runs a sync's tasks: setup, open streams, input, the load pipeline, heartbeat, update
 * checkpoints, update batch state, close streams (by the pipeline's last step) and teardown. Any
 * failing task fails the sync: the others are cancelled, every stream loader is closed with the
 * failure, the writer is torn down with it, and it is thrown on.
 */
package io.calrovo.cdk.load.task

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.message.CheckpointMessage
import io.calrovo.cdk.load.message.CheckpointMessageWrapped
import io.calrovo.cdk.load.message.DestinationMessageParser
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.DestinationStreamComplete
import io.calrovo.cdk.load.message.GlobalCheckpoint
import io.calrovo.cdk.load.message.Ignored
import io.calrovo.cdk.load.message.MessageQueue
import io.calrovo.cdk.load.message.PartitionedQueue
import io.calrovo.cdk.load.message.PipelineEndOfStream
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.PipelineMessage
import io.calrovo.cdk.load.message.StreamCheckpoint
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.pipeline.BatchUpdate
import io.calrovo.cdk.load.pipeline.InputPartitioner
import io.calrovo.cdk.load.pipeline.LoadPipeline
import io.calrovo.cdk.load.pipeline.streamKey
import io.calrovo.cdk.load.state.ReservationManager
import io.calrovo.cdk.load.state.Reserved
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.implementor.TeardownTaskFactory
import io.calrovo.cdk.load.task.internal.HeartbeatTask
import io.calrovo.cdk.load.task.internal.UpdateBatchStateTaskFactory
import io.calrovo.cdk.load.task.internal.UpdateCheckpointsTask
import io.calrovo.cdk.load.write.DestinationWriter
import io.github.oshai.kotlinlogging.KotlinLogging
import jakarta.inject.Named
import jakarta.inject.Singleton
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val log = KotlinLogging.logger {}

interface DestinationTaskLauncher {
    suspend fun run()
}

@Singleton
class DefaultDestinationTaskLauncher(
    private val catalog: DestinationCatalog,
    private val syncManager: SyncManager,
    private val destinationWriter: DestinationWriter,
    private val pipeline: LoadPipeline,
    private val inputPartitioner: InputPartitioner,
    @Named("inputStream") private val inputStream: InputStream,
    @Named("_pipelineInputQueue")
    private val pipelineInputQueue:
        PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>>,
    @Named("openStreamQueue") private val openStreamQueue: MessageQueue<DestinationStream>,
    @Named("checkpointMessageQueue")
    private val checkpointMessageQueue: MessageQueue<Reserved<CheckpointMessageWrapped>>,
    @Named("batchStateUpdateQueue") private val batchStateUpdateQueue: MessageQueue<BatchUpdate>,
    @Named("queueMemoryManager") private val queueMemoryManager: ReservationManager,
    private val heartbeatTask: HeartbeatTask,
    private val updateCheckpointsTask: UpdateCheckpointsTask,
    private val updateBatchStateTaskFactory: UpdateBatchStateTaskFactory,
    private val teardownTaskFactory: TeardownTaskFactory,
    @Named("logPerNRecords") private val logPerNRecords: Long,
    @Named("defaultDestinationTaskLauncherHasThrown") private val hasThrown: AtomicBoolean,
) : DestinationTaskLauncher {
    override suspend fun run() {
        try {
            // coroutineScope ties the launched tasks to this call: a failure in any of them
            // cancels the rest and is thrown here, so the catch below handles every task's
            // failure, and the normal path returns only after every launched task has ended.
            coroutineScope {
                // Setup and the opening of streams finish before any task starts. The last
                // pipeline step and the close loop below look loaders up with getStreamLoader,
                // which throws for a stream whose loader was never registered.
                destinationWriter.setup()
                openStreams()
                // The bookkeeping tasks start before the input is read, so states and batch
                // updates are taken in while records still flow.
                val bookkeeping =
                    listOf(
                        launch { updateCheckpointsTask.execute() },
                        launch { updateBatchStateTaskFactory.make().execute() },
                    )
                val loading = launch { pipeline.run() }
                val heartbeat = launch { heartbeatTask.execute() }
                // Runs in this coroutine and returns only at the end of the input, so the shutdown
                // steps below wait for it.
                readInput()
                // The heartbeat loops until cancelled and broadcasts to the pipeline's input
                // queue. Cancelling and joining it before that queue closes means no heartbeat is
                // sent to a closed queue.
                heartbeat.cancelAndJoin()
                // Closing the input lets each first-step worker end its collect, finish its states
                // and close its own output queue, so the close passes down the steps until
                // pipeline.run() can return. Closing the checkpoint queue ends
                // UpdateCheckpointsTask.
                pipelineInputQueue.close()
                checkpointMessageQueue.close()
                loading.join()
                // Closed only after the pipeline has joined, because the last step's workers
                // publish BatchUpdates until they finish.
                batchStateUpdateQueue.close()
                bookkeeping.forEach { it.join() }
                // A stream whose COMPLETE status never arrived is closed with a failure. The flag
                // tells the loader whether any record of the stream was read: false for a stream
                // with 0 records.
                for (stream in syncManager.incompleteStreams()) {
                    syncManager
                        .getStreamLoader(stream)
                        .close(
                            syncManager.getStreamManager(stream).readCount() > 0,
                            IllegalStateException("Stream $stream did not complete"),
                        )
                }
                // Runs after both bookkeeping tasks have joined, so its last flush sees every
                // persisted count.
                teardownTaskFactory.make().execute()
            }
        } catch (t: Throwable) {
            // Recorded in a shared bean before the cleanup, which may itself fail.
            hasThrown.set(true)
            log.error(t) { "A task failed; failing the sync" }
            // Only loaders registered in openStreams are closed, each with the failure.
            // runCatching keeps one failing close from skipping the others or replacing t, which
            // is thrown on at the end.
            for ((stream, loader) in syncManager.startedStreamLoaders()) {
                runCatching {
                        loader.close(syncManager.getStreamManager(stream).readCount() > 0, t)
                    }
                    .onFailure { log.error(it) { "Closing $stream after the failure failed too" } }
            }
            runCatching { destinationWriter.teardown(t) }
                .onFailure { log.error(it) { "Teardown failed too" } }
            throw t
        }
    }

    /** Starts each stream's loader, through the open-stream queue. */
    private suspend fun openStreams() {
        // The queue is closed after the last stream is published, so the collect below ends once
        // every stream is handled.
        catalog.streams.forEach { openStreamQueue.publish(it) }
        openStreamQueue.close()
        openStreamQueue.consume().collect { stream ->
            val loader = destinationWriter.createStreamLoader(stream)
            loader.start()
            // Registered only after start() returns: a loader whose start throws is not among the
            // started loaders that the catch closes.
            syncManager.registerStartedStreamLoader(stream.mappedDescriptor, loader)
        }
    }

    /**
     * Reads the input to its end, routing records to the pipeline and states to the checkpoint
     * queue.
     */
    private suspend fun readInput() {
        val parser = DestinationMessageParser(catalog)
        var records = 0L
        val reader = inputStream.bufferedReader()
        while (true) {
            // readLine blocks, so it runs on the IO dispatcher; null marks the end of the input.
            val line = withContext(Dispatchers.IO) { reader.readLine() } ?: break
            if (line.isBlank()) continue
            when (val message = parser.parse(line)) {
                is DestinationRecordRaw -> {
                    val streamManager =
                        syncManager.getStreamManager(message.stream.mappedDescriptor)
                    // A record after its stream's COMPLETE status fails the sync with an
                    // IllegalStateException.
                    check(!streamManager.endOfStreamReceived()) {
                        "A record of ${message.stream} came after its COMPLETE status"
                    }
                    // Counted before the record is published, so a state read after it includes it
                    // in its counts.
                    streamManager.incrementReadCount()
                    val partition =
                        inputPartitioner.getPartition(message, pipelineInputQueue.partitions)
                    // Each record goes in as a message covering 1 record, to the partition the
                    // partitioner picks.
                    pipelineInputQueue.publish(
                        PipelineMessage(message.streamKey(), message, 1),
                        partition,
                    )
                    // The count is logged at each multiple of logPerNRecords: with 1000, at 1000,
                    // 2000, and so on.
                    if (++records % logPerNRecords == 0L) log.info { "Read $records records" }
                }
                is CheckpointMessage -> {
                    // A stream state covers its own stream; a global state covers every stream of
                    // the catalog.
                    val streams =
                        when (message) {
                            is StreamCheckpoint -> listOf(message.stream)
                            is GlobalCheckpoint -> catalog.streams
                        }
                    // A snapshot of the read counts at the moment the state arrives. Example: 3
                    // records of stream A are read, then a state of A, giving {A: 3}.
                    // CheckpointManager holds that state until A's persisted count reaches 3.
                    val counts =
                        streams.associate {
                            it.mappedDescriptor to
                                syncManager.getStreamManager(it.mappedDescriptor).readCount()
                        }
                    // The line's length is reserved from the queue memory. reserve waits while
                    // that memory is full, which pauses the reading. The reservation is released
                    // once the ready state has been handed on, for example by
                    // FreeingAnnotatingCheckpointConsumer.
                    checkpointMessageQueue.publish(
                        queueMemoryManager.reserve(
                            line.length.toLong(),
                            CheckpointMessageWrapped(message, counts),
                        )
                    )
                }
                is DestinationStreamComplete -> {
                    // A second COMPLETE status for the same stream throws here. The end is
                    // broadcast so every first-step worker gets it; those workers end the stream
                    // after exactly one event.
                    syncManager.getStreamManager(message.stream.mappedDescriptor).markEndOfStream()
                    pipelineInputQueue.broadcast(
                        PipelineEndOfStream(message.stream.mappedDescriptor)
                    )
                }
                Ignored -> {}
            }
        }
        log.info { "Input ended after $records records" }
    }
}
