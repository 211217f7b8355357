/*
 * The pipeline of a destination that bulk-loads staged objects: the object loader's steps (format,
 * upload parts, complete uploads), then a step that loads each completed object into its table.
 */
package io.calrovo.cdk.load.pipeline.db

import io.calrovo.cdk.load.factory.object_storage.ObjectLoaderStepBeanFactory
import io.calrovo.cdk.load.file.object_storage.RemoteObject
import io.calrovo.cdk.load.message.MultiProducerChannel
import io.calrovo.cdk.load.message.PartitionedQueue
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.StrictPartitionedQueue
import io.calrovo.cdk.load.message.WithStream
import io.calrovo.cdk.load.pipeline.BatchAccumulator
import io.calrovo.cdk.load.pipeline.BatchAccumulatorResult
import io.calrovo.cdk.load.pipeline.FinalOutput
import io.calrovo.cdk.load.pipeline.LoadPipeline
import io.calrovo.cdk.load.pipeline.LoadPipelineStep
import io.calrovo.cdk.load.pipeline.OutputPartitioner
import io.calrovo.cdk.load.pipline.object_storage.ObjectKey
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartFormatter
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartLoader
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter
import io.calrovo.cdk.load.task.Task
import io.calrovo.cdk.load.task.internal.LoadPipelineStepTaskFactory
import io.calrovo.cdk.load.task.internal.StepOutput
import io.calrovo.cdk.load.write.db.BulkLoader
import io.calrovo.cdk.load.write.db.BulkLoaderFactory
import io.calrovo.cdk.load.write.object_storage.ObjectLoader
import io.micronaut.context.annotation.Factory
import io.micronaut.context.annotation.Requires
import jakarta.inject.Named
import jakarta.inject.Singleton
import kotlin.math.absoluteValue
import kotlinx.coroutines.channels.Channel

/** A completed object goes to the loader of its stream. */
class BulkLoadCompletedUploadPartitioner<K1 : WithStream, T, U : RemoteObject<*>> :
    OutputPartitioner<K1, T, StreamKey, ObjectLoaderUploadCompleter.UploadResult<U>> {
    /**
     * The output key drops the object's own key and keeps only its stream, so every completed
     * object of a stream is grouped under one StreamKey in the load step.
     */
    override fun getOutputKey(inputKey: K1, output: ObjectLoaderUploadCompleter.UploadResult<U>) =
        StreamKey(inputKey.stream)

    /**
     * Hashes the stream descriptor into a partition: a hash of -7 with 3 parts gives 7 % 3 = 1, so
     * every completed object of that stream lands in partition 1 and is taken by the same worker.
     */
    override fun getPart(outputKey: StreamKey, numParts: Int) =
        outputKey.stream.hashCode().absoluteValue % numParts
}

/** The queue of completed objects, from the one completer to each loader. */
@Factory
class BulkLoadCompletedUploadQueue {
    /**
     * Builds one channel per concurrent load that the factory allows, so the partition count
     * matches the load step's worker count; each channel is unbounded, so publishing never waits
     * for space.
     */
    fun <K : WithStream, T : RemoteObject<*>> bulkLoadCompletedUploadQueue(
        bulkLoader: BulkLoaderFactory<*, *>
    ): PartitionedQueue<PipelineEvent<K, ObjectLoaderUploadCompleter.UploadResult<T>>> =
        StrictPartitionedQueue(
            Array(bulkLoader.maxNumConcurrentLoads) {
                // With a producer count of 1, the first close of a partition closes its channel,
                // and a second close fails the check in MultiProducerChannel.
                MultiProducerChannel(1, Channel(Channel.UNLIMITED), "completed uploads $it")
            }
        )
}

/** Loads each completed object; its records are then stored. */
class BulkLoaderTableLoader<K : WithStream, T : RemoteObject<*>>(
    private val bulkLoader: BulkLoaderFactory<K, T>
) :
    BatchAccumulator<
        BulkLoader<T>,
        K,
        ObjectLoaderUploadCompleter.UploadResult<T>,
        BulkLoaderTableLoader.LoadResult,
    > {
    /**
     * Carries no data; it only marks that an object was handled, so the final step can report that
     * object's records as persisted.
     */
    data object LoadResult

    override suspend fun start(key: K, part: Int): BulkLoader<T> = bulkLoader.create(key, part)

    override suspend fun accept(
        input: ObjectLoaderUploadCompleter.UploadResult<T>,
        state: BulkLoader<T>,
    ): BatchAccumulatorResult<BulkLoader<T>, LoadResult> {
        // An upload result without a remote object loads nothing, yet it still yields the output
        // below.
        input.remoteObject?.let { state.load(it) }
        // Every input ends its loader: the loader is closed here and FinalOutput marks the state
        // done, so one BulkLoader covers at most one object.
        return FinalOutput<BulkLoader<T>, LoadResult>(LoadResult).also { state.close() }
    }

    /**
     * Since accept always ends the state, a loader that reaches here has loaded nothing, and it is
     * only closed.
     */
    override suspend fun finish(state: BulkLoader<T>): FinalOutput<BulkLoader<T>, LoadResult> =
        FinalOutput<BulkLoader<T>, LoadResult>(LoadResult).also { state.close() }
}

/**
 * Last step of the bulk pipeline: its workers read completed uploads from inputQueue and load them
 * into tables through tableLoader.
 */
class BulkLoaderLoadIntoTableStep<K : WithStream, T : RemoteObject<*>>(
    private val bulkLoader: BulkLoaderFactory<K, T>,
    private val tableLoader: BulkLoaderTableLoader<K, T>,
    private val inputQueue:
        PartitionedQueue<PipelineEvent<K, ObjectLoaderUploadCompleter.UploadResult<T>>>,
    private val taskFactory: LoadPipelineStepTaskFactory,
) : LoadPipelineStep {
    /**
     * One worker per concurrent load, the same count the completed-upload queue factory uses for
     * its partitions.
     */
    override val numWorkers: Int = bulkLoader.maxNumConcurrentLoads

    /**
     * upstreamWorkers is 1 because a single producer, the upload completer, feeds each partition,
     * which matches the producer count of 1 in the queue factory.
     */
    override fun taskForPartition(partition: Int): Task =
        taskFactory.createFinalStep(
            tableLoader,
            inputQueue,
            partition,
            numWorkers,
            upstreamWorkers = 1,
        )
}

/**
 * Chains four steps whose workers run at once. The formatter fills partQueue, the part loader
 * moves parts to loadedPartQueue, and the completer sends finished uploads through
 * completedUploadPartitioner into completedUploadQueue for loadIntoTableStep. partQueue reserves
 * memory for each part, so formatting waits while uploads lag behind.
 */
@Singleton
@Requires(bean = BulkLoaderFactory::class)
class BulkLoaderPipeline<T : RemoteObject<*>>(
    steps: ObjectLoaderStepBeanFactory,
    taskFactory: LoadPipelineStepTaskFactory,
    loader: ObjectLoader,
    formatter: ObjectLoaderPartFormatter,
    partLoader: ObjectLoaderPartLoader<T>,
    completer: ObjectLoaderUploadCompleter<T>,
    @Named("objectLoaderPartQueue")
    partQueue:
        ResourceReservingPartitionedQueue<
            PipelineEvent<ObjectKey, ObjectLoaderPartFormatter.FormattedPart>
        >,
    @Named("objectLoaderLoadedPartQueue")
    loadedPartQueue:
        PartitionedQueue<PipelineEvent<ObjectKey, ObjectLoaderPartLoader.PartResult<T>>>,
    @Named("objectLoaderCompletedUploadQueue")
    completedUploadQueue:
        PartitionedQueue<PipelineEvent<StreamKey, ObjectLoaderUploadCompleter.UploadResult<T>>>,
    completedUploadPartitioner:
        BulkLoadCompletedUploadPartitioner<ObjectKey, ObjectLoaderPartLoader.PartResult<T>, T>,
    loadIntoTableStep: BulkLoaderLoadIntoTableStep<StreamKey, T>,
    @Named("numInputPartitions") numInputPartitions: Int,
) :
    LoadPipeline(
        listOf(
            steps.recordPartFormatterStep(taskFactory, formatter, partQueue, numInputPartitions),
            steps.recordPartLoaderStep(
                taskFactory,
                partLoader,
                partQueue,
                loadedPartQueue,
                loader.numUploadWorkers,
                numInputPartitions,
            ),
            steps.recordUploadCompleterStep(
                taskFactory,
                completer,
                loadedPartQueue,
                StepOutput(completedUploadPartitioner, completedUploadQueue),
                loader.numUploadWorkers,
            ),
            loadIntoTableStep,
        )
    )
