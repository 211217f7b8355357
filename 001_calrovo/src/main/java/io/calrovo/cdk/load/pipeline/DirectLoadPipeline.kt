/*
 * The pipeline of a destination that supplies a DirectLoaderFactory: one step, whose loaders take
 * the records of one stream each and say when they are stored.
 */
package io.calrovo.cdk.load.pipeline

import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.WithStream
import io.calrovo.cdk.load.task.Task
import io.calrovo.cdk.load.task.internal.LoadPipelineStepTaskFactory
import io.calrovo.cdk.load.write.DirectLoader
import io.calrovo.cdk.load.write.DirectLoaderFactory

/** A batch of a direct loader is stored. */
data object DirectLoadAccResult

/** Feeds each record to its stream's [DirectLoader], made on the stream's first record. */
class DirectLoadRecordAccumulator<S : DirectLoader, K : WithStream>(
    private val directLoaderFactory: DirectLoaderFactory<S>
) : BatchAccumulator<S, K, DestinationRecordRaw, DirectLoadAccResult> {
    override suspend fun start(key: K, part: Int): S = directLoaderFactory.create(key.stream, part)

    override suspend fun accept(
        input: DestinationRecordRaw,
        state: S,
    ): BatchAccumulatorResult<S, DirectLoadAccResult> =
        when (state.accept(input)) {
            DirectLoader.Incomplete -> NoOutput(state)
            DirectLoader.Complete ->
                FinalOutput<S, DirectLoadAccResult>(DirectLoadAccResult).also { state.close() }
        }

    override suspend fun finish(state: S): FinalOutput<S, DirectLoadAccResult> {
        state.finish()
        state.close()
        return FinalOutput(DirectLoadAccResult)
    }
}

/** The only step: one worker a partition of the input. */
class DirectLoadPipelineStep<S : DirectLoader>(
    private val directLoaderFactory: DirectLoaderFactory<S>,
    private val accumulator: DirectLoadRecordAccumulator<S, StreamKey>,
    private val taskFactory: LoadPipelineStepTaskFactory,
    private val numInputPartitions: Int,
) : LoadPipelineStep {
    override val numWorkers: Int = numInputPartitions

    override fun taskForPartition(partition: Int): Task =
        taskFactory.createOnlyStep(accumulator, partition, numWorkers)
}

class DirectLoadPipeline(pipelineStep: DirectLoadPipelineStep<*>) :
    LoadPipeline(listOf(pipelineStep))
