/*
 * The pipeline of an InsertLoader: a step that builds each stream's requests from its records,
 * through a memory-bounded queue, to a step that submits them. A stream's requests go to one
 * executor, so they are stored in order.
 */
package io.calrovo.cdk.load.pipeline.db

import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.pipeline.BatchAccumulator
import io.calrovo.cdk.load.pipeline.BatchAccumulatorResult
import io.calrovo.cdk.load.pipeline.ByStreamInputPartitioner
import io.calrovo.cdk.load.pipeline.FinalOutput
import io.calrovo.cdk.load.pipeline.InputPartitioner
import io.calrovo.cdk.load.pipeline.LoadPipeline
import io.calrovo.cdk.load.pipeline.LoadPipelineStep
import io.calrovo.cdk.load.pipeline.NoOutput
import io.calrovo.cdk.load.pipeline.OutputPartitioner
import io.calrovo.cdk.load.state.ReservationManager
import io.calrovo.cdk.load.task.Task
import io.calrovo.cdk.load.task.internal.LoadPipelineStepTaskFactory
import io.calrovo.cdk.load.task.internal.StepOutput
import io.calrovo.cdk.load.write.db.InsertLoader
import io.calrovo.cdk.load.write.db.InsertLoaderRequest
import io.calrovo.cdk.load.write.db.InsertLoaderRequestBuilder
import io.micronaut.context.annotation.Requires
import jakarta.inject.Named
import jakarta.inject.Singleton
import kotlin.math.absoluteValue

/** Feeds records to their stream's request builder; a full builder's request is the output. */
class InsertLoaderRequestBuilderAccumulator<Q : InsertLoaderRequest>(
    private val loaderFactory: InsertLoader<Q>,
    private val maxRequestSizeBytes: Long,
) :
    BatchAccumulator<
        InsertLoaderRequestBuilder<Q>,
        StreamKey,
        DestinationRecordRaw,
        InsertLoaderRequestBuilderAccumulator.Result<Q>,
    > {
    /** A request ready to submit. */
    data class Result<Q : InsertLoaderRequest>(val request: Q)

    /**
     * Each stream and partition gets its own request builder from the loader.
     */
    override suspend fun start(key: StreamKey, part: Int): InsertLoaderRequestBuilder<Q> =
        loaderFactory.createAccumulator(key.stream, part)

    /**
     * The builder decides, given maxRequestSizeBytes, when a request is ready; until then the
     * record stays in the builder and nothing goes downstream.
     */
    override suspend fun accept(
        input: DestinationRecordRaw,
        state: InsertLoaderRequestBuilder<Q>,
    ): BatchAccumulatorResult<InsertLoaderRequestBuilder<Q>, Result<Q>> =
        when (val result = state.accept(input, maxRequestSizeBytes)) {
            is InsertLoaderRequestBuilder.NoOutput -> NoOutput(state)
            is InsertLoaderRequestBuilder.Request ->
                FinalOutput<InsertLoaderRequestBuilder<Q>, Result<Q>>(Result(result.request)).also {
                    // A ready request ends the builder: it is closed here and FinalOutput marks
                    // the state done, so each builder yields one request.
                    state.close()
                }
        }

    /**
     * Turns whatever the builder still holds into a last request; use closes the builder even if
     * finish throws.
     */
    override suspend fun finish(
        state: InsertLoaderRequestBuilder<Q>
    ): FinalOutput<InsertLoaderRequestBuilder<Q>, Result<Q>> =
        state.use { FinalOutput(Result(it.finish().request)) }
}

/** A stream's requests all go to the same executor. */
class InsertLoaderRequestPartitioner<Q : InsertLoaderRequest>(
    private val insertLoader: InsertLoader<Q>
) :
    OutputPartitioner<
        StreamKey,
        DestinationRecordRaw,
        StreamKey,
        InsertLoaderRequestBuilderAccumulator.Result<Q>,
    > {
    /**
     * Requests keep their stream's key unchanged, so a stream's requests stay grouped under one
     * key in the executor step.
     */
    override fun getOutputKey(
        inputKey: StreamKey,
        output: InsertLoaderRequestBuilderAccumulator.Result<Q>,
    ): StreamKey = inputKey

    /**
     * A descriptor hash of 10 with 4 executors gives 10 % 4 = 2, so every request of that stream
     * goes to executor 2 and is submitted in the order it was queued.
     */
    override fun getPart(outputKey: StreamKey, numParts: Int): Int =
        outputKey.stream.hashCode().absoluteValue % numParts
}

/** The queue of ready requests, and the request size it clamps to. */
class InsertLoaderRequestQueueFactory<Q : InsertLoaderRequest> {
    /**
     * Reserves REQUEST_QUEUE_MEMORY_RATIO of the shared capacity. With 1,000,000,000 bytes that is
     * 200,000,000, and with 2 executors and 4 input partitions each value is clamped to
     * 200,000,000 / 6 = 33,333,333 bytes if estimatedByteSizePerRequest is larger.
     */
    fun insertLoaderRequestQueue(
        insertLoader: InsertLoader<Q>,
        reservationManager: ReservationManager,
    ): ResourceReservingPartitionedQueue<
        PipelineEvent<StreamKey, InsertLoaderRequestBuilderAccumulator.Result<Q>>
    > =
        ResourceReservingPartitionedQueue(
            reservationManager,
            REQUEST_QUEUE_MEMORY_RATIO,
            numConsumers = insertLoader.numRequestExecutors,
            numProducers = insertLoader.inputPartitions,
            bytesPerValue = insertLoader.estimatedByteSizePerRequest,
        )

    /** A request may hold no more than the queue lets each value hold. */
    fun insertLoaderClampedPartSizeBytes(queue: ResourceReservingPartitionedQueue<*>): Long =
        queue.clampedBytesPerValue

    companion object {
        /**
         * A fifth of the total reservation capacity goes to queued requests.
         */
        const val REQUEST_QUEUE_MEMORY_RATIO = 0.2
    }
}

/** Partitions the input by stream, one partition a stream at a time. */
class InsertLoaderInputPartitionerFactory {
    /**
     * Returns a by-stream partitioner, so all records of a stream reach the same builder worker.
     */
    fun insertLoaderInputPartitioner(insertLoader: InsertLoader<*>): InputPartitioner =
        ByStreamInputPartitioner()
}

/**
 * First step: one worker per input partition reads records, builds requests and publishes each one
 * through the partitioner into the memory-bounded request queue, where publish waits until the
 * request's bytes can be reserved.
 */
@Singleton
@Requires(bean = InsertLoader::class)
class InsertLoaderRequestBuilderStep<Q : InsertLoaderRequest>(
    private val accumulator: InsertLoaderRequestBuilderAccumulator<Q>,
    private val partitioner: InsertLoaderRequestPartitioner<Q>,
    @Named("insertLoaderRequestQueue")
    private val requestQueue:
        ResourceReservingPartitionedQueue<
            PipelineEvent<StreamKey, InsertLoaderRequestBuilderAccumulator.Result<Q>>
        >,
    private val taskFactory: LoadPipelineStepTaskFactory,
    @Named("numInputPartitions") private val numInputPartitions: Int,
) : LoadPipelineStep {
    override val numWorkers: Int = numInputPartitions

    override fun taskForPartition(partition: Int): Task =
        taskFactory.createFirstStep(
            accumulator,
            StepOutput(partitioner, requestQueue),
            partition,
            numWorkers,
        )
}

/**
 * Final step: it reads requests from the same named queue that the builder step fills, submits
 * them, and lets the task report their records as persisted.
 */
@Singleton
@Requires(bean = InsertLoader::class)
class InsertLoaderRequestExecutorStep<Q : InsertLoaderRequest>(
    private val insertLoader: InsertLoader<Q>,
    @Named("insertLoaderRequestQueue")
    private val requestQueue:
        ResourceReservingPartitionedQueue<
            PipelineEvent<StreamKey, InsertLoaderRequestBuilderAccumulator.Result<Q>>
        >,
    private val taskFactory: LoadPipelineStepTaskFactory,
) : LoadPipelineStep {
    /** Submits each request as it comes; its records are then stored. */
    private val executor =
        object :
            BatchAccumulator<
                Unit,
                StreamKey,
                InsertLoaderRequestBuilderAccumulator.Result<Q>,
                Unit,
            > {
            // No state is kept per key; each request is handled on its own.
            override suspend fun start(key: StreamKey, part: Int) = Unit

            // The output is returned only after submit finishes, so a request's records count as
            // stored once it is submitted; if submit throws, no output is made.
            override suspend fun accept(
                input: InsertLoaderRequestBuilderAccumulator.Result<Q>,
                state: Unit,
            ) = FinalOutput<Unit, Unit>(Unit).also { input.request.submit() }

            // Nothing is held, so ending a key has nothing to flush.
            override suspend fun finish(state: Unit) = FinalOutput<Unit, Unit>(Unit)
        }

    /**
     * One executor per queue partition, since the request queue was built with numRequestExecutors
     * consumers.
     */
    override val numWorkers: Int = insertLoader.numRequestExecutors

    /**
     * The upstream count is inputPartitions, the same number the request queue uses as its
     * producer count, so each partition's channel closes only after that many closes.
     */
    override fun taskForPartition(partition: Int): Task =
        taskFactory.createFinalStep(
            executor,
            requestQueue,
            partition,
            numWorkers,
            insertLoader.inputPartitions,
        )
}

/**
 * Both steps' workers run at once and are joined only by the request queue: builders wait on its
 * memory budget while executors drain it.
 */
class InsertLoaderPipeline<Q : InsertLoaderRequest>(
    requestBuilderStep: InsertLoaderRequestBuilderStep<Q>,
    requestExecutorStep: InsertLoaderRequestExecutorStep<Q>,
) : LoadPipeline(listOf(requestBuilderStep, requestExecutorStep))
