/*
 * One worker of one pipeline step: reads its partition, keeps an accumulator state by key, and
 * hands each output on, to the next step's queue or, at the last step, as a BatchUpdate of the
 * records it stored. When a stream ends on every partition the last step closes its loader.
 */
package io.calrovo.cdk.load.task.internal

import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.PartitionedQueue
import io.calrovo.cdk.load.message.PipelineEndOfStream
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.PipelineHeartbeat
import io.calrovo.cdk.load.message.PipelineMessage
import io.calrovo.cdk.load.message.QueueWriter
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.WithStream
import io.calrovo.cdk.load.pipeline.BatchAccumulator
import io.calrovo.cdk.load.pipeline.BatchAccumulatorResult
import io.calrovo.cdk.load.pipeline.BatchUpdate
import io.calrovo.cdk.load.pipeline.FinalOutput
import io.calrovo.cdk.load.pipeline.IntermediateOutput
import io.calrovo.cdk.load.pipeline.NoOutput
import io.calrovo.cdk.load.pipeline.OutputPartitioner
import io.calrovo.cdk.load.pipeline.PipelineFlushStrategy
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.Task
import jakarta.inject.Named
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow

/** Where a step's outputs go: [queue]'s partitions, by [partitioner]. */
class StepOutput<K1 : WithStream, U, K2 : WithStream>(
    val partitioner: OutputPartitioner<K1, *, K2, U>,
    val queue: PartitionedQueue<PipelineEvent<K2, U>>,
)

/**
 * One worker of a step. It folds the messages of its partition into one accumulator state per key,
 * S, and turns each output U into a message for the next step's queue. At the last step, where
 * output is null, each output becomes a BatchUpdate of the records it covers instead. The record
 * counts travel with every output, so a BatchUpdate reports how many source records the last step
 * stored.
 */
class LoadPipelineStepTask<S, K1 : WithStream, T, K2 : WithStream, U>(
    private val accumulator: BatchAccumulator<S, K1, T, U>,
    private val input: Flow<PipelineEvent<K1, T>>,
    private val output: StepOutput<K1, U, K2>?,
    private val batchStateUpdateQueue: QueueWriter<BatchUpdate>,
    private val flushStrategy: PipelineFlushStrategy,
    private val syncManager: SyncManager,
    private val part: Int,
    private val numWorkers: Int,
    /** How many end-of-stream events of each stream arrive here: one from each upstream worker. */
    private val upstreamWorkers: Int,
) : Task {
    /**
     * records counts the input records folded into this state. startedAt is the state's age for
     * the flush strategy. Both restart whenever an intermediate output replaces the state.
     */
    private class KeyState<S>(
        var state: S,
        var records: Long = 0,
        val startedAt: Long = System.currentTimeMillis(),
    )

    /**
     * Insertion order means the states left at the end of the input are finished in the order
     * their keys began.
     */
    private val states = linkedMapOf<K1, KeyState<S>>()
    /**
     * The end-of-stream events seen so far, counted by stream.
     */
    private val endsSeen = mutableMapOf<Any, Int>()

    override suspend fun execute() {
        input.collect { event ->
            when (event) {
                is PipelineMessage -> accept(event)
                is PipelineEndOfStream -> {
                    // A stream ends here only when every upstream worker has sent its end; until
                    // then other workers may still send records. Example: with upstreamWorkers =
                    // 3, only the third event calls endStream.
                    val seen = (endsSeen[event.stream] ?: 0) + 1
                    endsSeen[event.stream] = seen
                    if (seen == upstreamWorkers) endStream(event)
                }
                is PipelineHeartbeat -> flushAged()
            }
        }
        /**
         * The input has closed. Each open state is finished over a copy of the keys, because
         * finish removes entries as it goes. Closing the output queue then lets the next step's
         * workers end too.
         */
        for (key in states.keys.toList()) finish(key)
        output?.queue?.close()
    }

    private suspend fun accept(message: PipelineMessage<K1, T>) {
        // A key's state is started on its first message, with this worker's part.
        val keyState =
            states.getOrPut(message.key) { KeyState(accumulator.start(message.key, part)) }
        // The count is raised before accept, so an output that accept produces covers this
        // message.
        keyState.records += message.records
        handle(message.key, keyState, accumulator.accept(message.value, keyState.state))
        // handle may have replaced or removed the state, so it is read again. A state that a final
        // output removed is not flushed.
        val current = states[message.key]
        if (
            current != null &&
                flushStrategy.shouldFlush(
                    current.records,
                    System.currentTimeMillis() - current.startedAt,
                )
        ) {
            finish(message.key)
        }
    }

    private suspend fun handle(
        key: K1,
        keyState: KeyState<S>,
        result: BatchAccumulatorResult<S, U>,
    ) {
        // Example: a formatter part fills after 3 records. The IntermediateOutput is emitted with
        // records = 3, and the next state starts again at 0 records and a fresh age. A FinalOutput
        // drops the key, so the key's next message starts a new state.
        when (result) {
            is NoOutput -> keyState.state = result.nextState
            is IntermediateOutput -> {
                emit(key, result.output, keyState.records)
                states[key] = KeyState(result.nextState)
            }
            is FinalOutput -> {
                emit(key, result.output, keyState.records)
                states.remove(key)
            }
        }
    }

    private suspend fun finish(key: K1) {
        // A key already finished, or never started, emits nothing.
        val keyState = states.remove(key) ?: return
        emit(key, accumulator.finish(keyState.state).output, keyState.records)
    }

    /**
     * Runs on each heartbeat, so a state that receives no new messages is still finished once the
     * strategy judges it old enough.
     */
    private suspend fun flushAged() {
        val now = System.currentTimeMillis()
        // filterValues builds a new map, so finish can remove entries from states while this loop
        // runs.
        states
            .filterValues { flushStrategy.shouldFlush(it.records, now - it.startedAt) }
            .keys
            .forEach { finish(it) }
    }

    private suspend fun emit(key: K1, value: U, records: Long) {
        if (output == null) {
            // UpdateBatchStateTaskFactory's task adds these records to the stream's persisted
            // count, which can make held states ready.
            batchStateUpdateQueue.publish(BatchUpdate(key.stream, records))
        } else {
            // The partitioner picks the output key and, from that key, the downstream partition.
            val outputKey = output.partitioner.getOutputKey(key, value)
            output.queue.publish(
                PipelineMessage(outputKey, value, records),
                output.partitioner.getPart(outputKey, output.queue.partitions),
            )
        }
    }

    private suspend fun endStream(event: PipelineEndOfStream<K1, T>) {
        // The stream's open states are finished first, so all of its data goes on ahead of the end
        // marker.
        states.keys.filter { it.stream == event.stream }.forEach { finish(it) }
        if (output != null) {
            // Broadcast so every downstream worker gets one end event from each worker of this
            // step. That is why upstreamWorkers there must equal this step's number of workers.
            output.queue.broadcast(PipelineEndOfStream(event.stream))
        } else if (syncManager.getStreamManager(event.stream).markPartitionEnded(numWorkers)) {
            val streamManager = syncManager.getStreamManager(event.stream)
            syncManager.getStreamLoader(event.stream).close(streamManager.readCount() > 0)
        }
    }
}

/** Makes the workers of pipeline steps, wired to the pipeline's input and the batch updates. */
@Singleton
class LoadPipelineStepTaskFactory(
    @Named("_pipelineInputQueue")
    private val pipelineInputQueue:
        PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>>,
    @Named("batchStateUpdateQueue") private val batchStateUpdateQueue: QueueWriter<BatchUpdate>,
    private val flushStrategy: PipelineFlushStrategy,
    private val syncManager: SyncManager,
) {
    /** A worker of a step that reads the pipeline's input; [output] is null at the last step. */
    fun <S, K2 : WithStream, U> createFirstStep(
        accumulator: BatchAccumulator<S, StreamKey, DestinationRecordRaw, U>,
        output: StepOutput<StreamKey, U, K2>?,
        part: Int,
        numWorkers: Int,
    ): Task = createStep(accumulator, pipelineInputQueue, output, part, numWorkers, upstreamWorkers = 1)

    /** A worker of the only step. */
    fun <S, U> createOnlyStep(
        accumulator: BatchAccumulator<S, StreamKey, DestinationRecordRaw, U>,
        part: Int,
        numWorkers: Int,
    ): Task = createFirstStep<S, StreamKey, U>(accumulator, null, part, numWorkers)

    /**
     * A worker of a later step, reading [input] from a previous step of [upstreamWorkers] workers;
     * [output] is null at the last step.
     */
    fun <S, K1 : WithStream, T, K2 : WithStream, U> createStep(
        accumulator: BatchAccumulator<S, K1, T, U>,
        input: PartitionedQueue<PipelineEvent<K1, T>>,
        output: StepOutput<K1, U, K2>?,
        part: Int,
        numWorkers: Int,
        upstreamWorkers: Int,
    ): Task =
        LoadPipelineStepTask(
            accumulator,
            input.consume(part),
            output,
            batchStateUpdateQueue,
            flushStrategy,
            syncManager,
            part,
            numWorkers,
            upstreamWorkers,
        )

    /** A worker of the last step. */
    fun <S, K : WithStream, T, U> createFinalStep(
        accumulator: BatchAccumulator<S, K, T, U>,
        input: PartitionedQueue<PipelineEvent<K, T>>,
        part: Int,
        numWorkers: Int,
        upstreamWorkers: Int,
    ): Task = createStep<S, K, T, K, U>(accumulator, input, null, part, numWorkers, upstreamWorkers)
}
