/*
 * What the destination reads from its input, once each line is parsed and its stream looked up:
 * records, checkpoints (STREAM or GLOBAL state) and stream completions; and how they travel
 * through the load pipeline.
 */
package io.calrovo.cdk.load.message

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.util.Jsons
import io.calrovo.protocol.models.v0.CalrovoMessage
import io.calrovo.protocol.models.v0.CalrovoRecordMessage
import io.calrovo.protocol.models.v0.CalrovoStateMessage
import io.calrovo.protocol.models.v0.CalrovoStateStats
import io.calrovo.protocol.models.v0.CalrovoStreamStatusTraceMessage
import io.calrovo.protocol.models.v0.CalrovoTraceMessage
import java.nio.file.Path

/** One input line, parsed. */
sealed interface DestinationMessage

/** A record of a stream of the catalog, as read; [serializedSizeBytes] is its line's length. */
data class DestinationRecordRaw(
    val stream: DestinationStream,
    val rawData: CalrovoRecordMessage,
    val serializedSizeBytes: Long,
) : DestinationMessage

/** The source's COMPLETE status of a stream: no more records of it follow. */
data class DestinationStreamComplete(val stream: DestinationStream) : DestinationMessage

/** A line that the destination passes over (logs, other statuses). */
data object Ignored : DestinationMessage

/** A state message; it goes out once every record before it is persisted. */
sealed interface CheckpointMessage : DestinationMessage {
    val message: CalrovoStateMessage

    /** The state as it goes out, with the destination's count of the records it covers. */
    fun withDestinationRecordCount(count: Long): CalrovoMessage =
        CalrovoMessage(
            type = CalrovoMessage.Type.STATE,
            state = message.copy(destinationStats = CalrovoStateStats(count.toDouble())),
        )
}

/** The state of one stream. */
data class StreamCheckpoint(
    val stream: DestinationStream,
    override val message: CalrovoStateMessage,
) : CheckpointMessage

/** The state of the whole sync, across streams. */
data class GlobalCheckpoint(override val message: CalrovoStateMessage) : CheckpointMessage

/**
 * A checkpoint as the input saw it: [recordCounts] says how many records of each stream came before
 * it (one stream for a STREAM state, every stream of the catalog for a GLOBAL one).
 */
data class CheckpointMessageWrapped(
    val checkpoint: CheckpointMessage,
    val recordCounts: Map<DestinationStream.Descriptor, Long>,
)

/** A file to transfer, for streams that carry files. */
data class FileTransferQueueMessage(
    val stream: DestinationStream.Descriptor,
    val file: Path,
    val recordIndex: Long,
)

/** Parses input lines into [DestinationMessage]s of the [catalog]'s streams. */
class DestinationMessageParser(private val catalog: DestinationCatalog) {
    private val streams = catalog.streams.associateBy { it.unmappedNamespace to it.unmappedName }

    private fun stream(namespace: String?, name: String): DestinationStream =
        streams[namespace to name]
            ?: throw IllegalStateException(
                "Stream ${listOfNotNull(namespace, name).joinToString(".")} is not in the catalog"
            )

    fun parse(line: String): DestinationMessage {
        val message =
            try {
                Jsons.readValue(line, CalrovoMessage::class.java)
            } catch (e: Exception) {
                throw IllegalStateException(
                    "Input line is not a protocol message: ${line.take(200)}",
                    e,
                )
            }
        return when (message.type) {
            CalrovoMessage.Type.RECORD -> {
                val record = checkNotNull(message.record) { "RECORD message without a record" }
                DestinationRecordRaw(
                    stream(record.namespace, record.stream),
                    record,
                    line.length.toLong(),
                )
            }
            CalrovoMessage.Type.STATE -> {
                val state = checkNotNull(message.state) { "STATE message without a state" }
                when (state.type) {
                    CalrovoStateMessage.StateType.GLOBAL -> GlobalCheckpoint(state)
                    else -> {
                        val descriptor =
                            checkNotNull(state.stream?.streamDescriptor) {
                                "STREAM state without a stream"
                            }
                        StreamCheckpoint(stream(descriptor.namespace, descriptor.name), state)
                    }
                }
            }
            CalrovoMessage.Type.TRACE -> {
                val status = message.trace?.streamStatus
                if (
                    message.trace?.type == CalrovoTraceMessage.Type.STREAM_STATUS &&
                        status?.status == CalrovoStreamStatusTraceMessage.Status.COMPLETE
                ) {
                    DestinationStreamComplete(
                        stream(status.streamDescriptor.namespace, status.streamDescriptor.name)
                    )
                } else {
                    Ignored
                }
            }
            else -> Ignored
        }
    }
}

/** What belongs to one stream. */
interface WithStream {
    val stream: DestinationStream.Descriptor
}

/** The key of pipeline messages that are grouped by stream alone. */
data class StreamKey(override val stream: DestinationStream.Descriptor) : WithStream

/** What flows through the load pipeline's queues. */
sealed interface PipelineEvent<K : WithStream, T>

/** A value for [key], covering [records] input records. */
data class PipelineMessage<K : WithStream, T>(val key: K, val value: T, val records: Long) :
    PipelineEvent<K, T>

/** No more values of [stream] follow. */
data class PipelineEndOfStream<K : WithStream, T>(val stream: DestinationStream.Descriptor) :
    PipelineEvent<K, T>

/** Time passes: lets steps flush what has waited too long. */
class PipelineHeartbeat<K : WithStream, T> : PipelineEvent<K, T>
