/*
 * The queues and steps of the object-loader pipeline. The bean definitions of both factories'
 * methods are committed beside this file; the steps are built by the pipeline that runs them.
 */
package io.calrovo.cdk.load.factory.object_storage

import io.calrovo.cdk.load.config.DataChannelMedium
import io.calrovo.cdk.load.file.object_storage.RemoteObject
import io.calrovo.cdk.load.message.ChannelMessageQueue
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.MultiProducerChannel
import io.calrovo.cdk.load.message.PartitionedQueue
import io.calrovo.cdk.load.message.PipelineEvent
import io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.StrictPartitionedQueue
import io.calrovo.cdk.load.message.WithStream
import io.calrovo.cdk.load.pipeline.LoadPipelineStep
import io.calrovo.cdk.load.pipeline.OutputPartitioner
import io.calrovo.cdk.load.pipline.object_storage.ObjectKey
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartFormatter
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartLoader
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter
import io.calrovo.cdk.load.state.ReservationManager
import io.calrovo.cdk.load.task.Task
import io.calrovo.cdk.load.task.internal.LoadPipelineStepTaskFactory
import io.calrovo.cdk.load.task.internal.StepOutput
import io.calrovo.cdk.load.write.object_storage.ObjectLoader
import io.micronaut.context.condition.Condition
import io.micronaut.context.condition.ConditionContext
import io.micronaut.inject.qualifiers.Qualifiers
import kotlin.math.absoluteValue
import kotlinx.coroutines.channels.Channel

/** True when the sync transfers files (the isFileTransfer bean). */
class IsFileTransferCondition : Condition {
    /**
     * Looks the bean up as the boxed java.lang.Boolean that bean contexts hold; when no bean
     * carries that name, orElse(false) makes the condition fail rather than throw.
     */
    override fun matches(context: ConditionContext<*>): Boolean =
        context.beanContext
            .findBean(Boolean::class.javaObjectType, Qualifiers.byName("isFileTransfer"))
            .orElse(false)
}

/** Parts go to the uploader of their stream, so a stream's objects upload in order. */
private fun partOf(key: WithStream, numParts: Int) = key.stream.hashCode().absoluteValue % numParts

/** The queues between the object loader's steps; one completer ends every upload. */
class ObjectLoaderQueueBeanFactory(private val loader: ObjectLoader) {
    /** A part holds no more than the part queue lets each value hold. */
    fun objectLoaderClampedPartSizeBytes(
        queue: ResourceReservingPartitionedQueue<*>,
        dataChannelMedium: DataChannelMedium,
        dataChannelSocketPaths: List<String>,
    ): Long = queue.clampedBytesPerValue

    /** Formatted parts, waiting for an uploader. */
    fun recordObjectLoaderPartQueue(
        globalMemoryManager: ReservationManager
    ): ResourceReservingPartitionedQueue<
        PipelineEvent<ObjectKey, ObjectLoaderPartFormatter.FormattedPart>
    > =
        ResourceReservingPartitionedQueue(
            globalMemoryManager,
            loader.maxMemoryRatioReservedForParts,
            numConsumers = loader.numUploadWorkers,
            numProducers = loader.inputPartitions,
            bytesPerValue = loader.partSizeBytes,
        )

    /** Uploaded parts, waiting for the completer. */
    fun <T : RemoteObject<*>> objectLoaderLoadedPartQueue():
        PartitionedQueue<PipelineEvent<ObjectKey, ObjectLoaderPartLoader.PartResult<T>>> =
        StrictPartitionedQueue(
            arrayOf(
                MultiProducerChannel(
                    loader.numUploadWorkers.toLong(),
                    Channel(Channel.UNLIMITED),
                    "loaded parts",
                )
            )
        )

    /**
     * One unbounded channel for each input partition, so sends to this queue never suspend for
     * lack of room. Each call builds fresh channels, so two callers never share a queue.
     */
    fun recordQueue(
        numInputPartitions: Int
    ): PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>> =
        StrictPartitionedQueue(
            Array(numInputPartitions) { ChannelMessageQueue(Channel(Channel.UNLIMITED)) }
        )

    /**
     * Same shape as recordQueue but a separate instance, because recordQueue builds new channels
     * on every call; file records and plain records do not meet in one channel.
     */
    fun fileQueue(
        numInputPartitions: Int
    ): PartitionedQueue<PipelineEvent<StreamKey, DestinationRecordRaw>> =
        recordQueue(numInputPartitions)

    /**
     * A second part queue, built from the same global manager and loader settings as
     * recordObjectLoaderPartQueue but a separate instance from it.
     */
    fun fileObjectLoaderPartQueue(globalMemoryManager: ReservationManager) =
        recordObjectLoaderPartQueue(globalMemoryManager)

    /**
     * A separate single-partition channel of loaded parts for the file path, with one producer for
     * each upload worker, like objectLoaderLoadedPartQueue.
     */
    fun <T : RemoteObject<*>> fileLoadedPartQueue() = objectLoaderLoadedPartQueue<T>()

    /**
     * A single unbounded partition, so whatever reads it sees the completed uploads of every
     * stream in one queue, in the order they were sent.
     */
    fun <T : RemoteObject<*>> completedUploadQueue():
        StrictPartitionedQueue<
            PipelineEvent<StreamKey, ObjectLoaderUploadCompleter.UploadResult<T>>
        > = StrictPartitionedQueue(arrayOf(ChannelMessageQueue(Channel(Channel.UNLIMITED))))
}

/** The object loader's steps: format, upload parts, complete uploads. */
class ObjectLoaderStepBeanFactory {
    /** How many parts upload at once: the loader's workers for each socket, or for stdio. */
    fun sharedUploadPermits(dataChannelSocketPaths: List<String>, loader: ObjectLoader): Int =
        loader.numUploadWorkers * maxOf(1, dataChannelSocketPaths.size)

    /**
     * Adapts a worker count and a task-building lambda to LoadPipelineStep, so each factory method
     * below only says how many workers it wants and how one partition's task is made.
     */
    private class Step(override val numWorkers: Int, private val task: (Int) -> Task) :
        LoadPipelineStep {
        // Runs the lambda on every request and caches nothing, so each call asks the task factory
        // again.
        override fun taskForPartition(partition: Int): Task = task(partition)
    }

    /**
     * The first step: one formatter task for each input partition, each reading its own input
     * partition and writing formatted parts to partQueue.
     */
    fun recordPartFormatterStep(
        taskFactory: LoadPipelineStepTaskFactory,
        formatter: ObjectLoaderPartFormatter,
        partQueue:
            PartitionedQueue<PipelineEvent<ObjectKey, ObjectLoaderPartFormatter.FormattedPart>>,
        numInputPartitions: Int,
    ): LoadPipelineStep {
        // Routes formatted parts by the stream of their object key, so every part of one stream
        // goes to the same uploader partition whatever object it belongs to.
        val partitioner =
            object :
                OutputPartitioner<
                    StreamKey,
                    DestinationRecordRaw,
                    ObjectKey,
                    ObjectLoaderPartFormatter.FormattedPart,
                > {
                // The input stream key is ignored; the formatter's own ObjectKey travels on, so
                // later steps can tell objects apart.
                override fun getOutputKey(
                    inputKey: StreamKey,
                    output: ObjectLoaderPartFormatter.FormattedPart,
                ) = output.key

                // Example: a stream hash of -7 with 3 parts gives 7 % 3 = 1, so that stream's
                // parts always go to partition 1.
                override fun getPart(outputKey: ObjectKey, numParts: Int) =
                    partOf(outputKey, numParts)
            }
        // The worker count equals numInputPartitions, so the task for partition n formats only
        // input partition n.
        return Step(numInputPartitions) { part ->
            taskFactory.createFirstStep(
                formatter,
                StepOutput(partitioner, partQueue),
                part,
                numInputPartitions,
            )
        }
    }

    /**
     * The upload step: numWorkers tasks read formatted parts from partQueue, upload them, and send
     * each PartResult on to loadedPartQueue. upstreamWorkers is passed on to the task factory
     * unchanged.
     */
    fun <T : RemoteObject<*>> recordPartLoaderStep(
        taskFactory: LoadPipelineStepTaskFactory,
        partLoader: ObjectLoaderPartLoader<T>,
        partQueue:
            PartitionedQueue<PipelineEvent<ObjectKey, ObjectLoaderPartFormatter.FormattedPart>>,
        loadedPartQueue:
            PartitionedQueue<PipelineEvent<ObjectKey, ObjectLoaderPartLoader.PartResult<T>>>,
        numWorkers: Int,
        upstreamWorkers: Int,
    ): LoadPipelineStep {
        // Keeps the part's ObjectKey, so the completer can gather the results of one object under
        // the key the formatter gave it.
        val partitioner =
            object :
                OutputPartitioner<
                    ObjectKey,
                    ObjectLoaderPartFormatter.FormattedPart,
                    ObjectKey,
                    ObjectLoaderPartLoader.PartResult<T>,
                > {
                override fun getOutputKey(
                    inputKey: ObjectKey,
                    output: ObjectLoaderPartLoader.PartResult<T>,
                ) = inputKey

                // With a single-partition queue like the one objectLoaderLoadedPartQueue builds,
                // any hash % 1 is 0, so every result lands in that one partition.
                override fun getPart(outputKey: ObjectKey, numParts: Int) =
                    partOf(outputKey, numParts)
            }
        // Each upload worker n is given its partition index and the total count numWorkers,
        // together with both queues.
        return Step(numWorkers) { part ->
            taskFactory.createStep(
                partLoader,
                partQueue,
                StepOutput(partitioner, loadedPartQueue),
                part,
                numWorkers,
                upstreamWorkers,
            )
        }
    }

    /**
     * Exactly one completer worker reads every loaded part from all upload workers, so the parts
     * of each object reach a single task that can finish the upload.
     */
    fun <T : RemoteObject<*>> recordUploadCompleterStep(
        taskFactory: LoadPipelineStepTaskFactory,
        completer: ObjectLoaderUploadCompleter<T>,
        loadedPartQueue:
            PartitionedQueue<PipelineEvent<ObjectKey, ObjectLoaderPartLoader.PartResult<T>>>,
        output: StepOutput<ObjectKey, ObjectLoaderUploadCompleter.UploadResult<T>, StreamKey>,
        upstreamWorkers: Int,
    ): LoadPipelineStep =
        Step(1) { part ->
            taskFactory.createStep(completer, loadedPartQueue, output, part, 1, upstreamWorkers)
        }
}
