/*
 * The load pipeline: steps of parallel workers, each accumulating the records (or the previous
 * step's outputs) of its partition by key into batches, and passing each batch on to the next
 * step's queue or, at the last step, reporting its records persisted.
 */
package io.calrovo.cdk.load.pipeline

import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.WithStream
import io.calrovo.cdk.load.task.Task
import kotlin.math.absoluteValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** One step: [numWorkers] tasks, one a partition of its input. */
interface LoadPipelineStep {
    val numWorkers: Int

    fun taskForPartition(partition: Int): Task
}

/** Runs every worker of every step until all have drained their input. */
abstract class LoadPipeline(private val steps: List<LoadPipelineStep>) {
    suspend fun run() = coroutineScope {
        for (step in steps) repeat(step.numWorkers) { partition ->
            launch { step.taskForPartition(partition).execute() }
        }
    }
}

/** What an accumulator returns for an input. */
sealed interface BatchAccumulatorResult<S, U>

/** The input was taken into [nextState]; nothing is ready. */
data class NoOutput<S, U>(val nextState: S) : BatchAccumulatorResult<S, U>

/** [output] is ready, covering every input so far; [nextState] goes on with the next inputs. */
data class IntermediateOutput<S, U>(val nextState: S, val output: U) : BatchAccumulatorResult<S, U>

/** [output] is ready, covering every input so far; the state is done. */
data class FinalOutput<S, U>(val output: U) : BatchAccumulatorResult<S, U>

/** Accumulates inputs [T] of key [K] in state [S] into outputs [U]. */
interface BatchAccumulator<S, K : WithStream, T, U> {
    suspend fun start(key: K, part: Int): S

    suspend fun accept(input: T, state: S): BatchAccumulatorResult<S, U>

    /** Ends [state]: the input of its key ended, or it must flush. */
    suspend fun finish(state: S): FinalOutput<S, U>
}

/** Which partition of the pipeline's input a record goes to. */
interface InputPartitioner {
    fun getPartition(record: DestinationRecordRaw, numParts: Int): Int
}

/** All the records of a stream go to one partition, so they are loaded in order. */
class ByStreamInputPartitioner : InputPartitioner {
    override fun getPartition(record: DestinationRecordRaw, numParts: Int): Int =
        record.stream.mappedDescriptor.hashCode().absoluteValue % numParts
}

/** The key and partition of the next step that a step's output goes to. */
interface OutputPartitioner<K1 : WithStream, T, K2 : WithStream, U> {
    fun getOutputKey(inputKey: K1, output: U): K2

    fun getPart(outputKey: K2, numParts: Int): Int
}

/** When a step ends a batch before its accumulator does. */
interface PipelineFlushStrategy {
    fun shouldFlush(inputCount: Long, dataAgeMs: Long): Boolean
}

/**
 * Ends a batch at [microBatchOverride] inputs when set, or once its data is older than the
 * configuration allows.
 */
class DefaultPipelineFlushStrategy(
    private val microBatchOverride: Long? = null,
    private val config: DestinationConfiguration,
) : PipelineFlushStrategy {
    override fun shouldFlush(inputCount: Long, dataAgeMs: Long): Boolean =
        (microBatchOverride != null && inputCount >= microBatchOverride) ||
            dataAgeMs >= config.maxTimeWithoutFlushingDataSeconds * 1000
}

/** The last step stored [records] records of [stream]. */
data class BatchUpdate(val stream: DestinationStream.Descriptor, val records: Long)

/** [StreamKey] of a record. */
fun DestinationRecordRaw.streamKey() = StreamKey(stream.mappedDescriptor)
