/*
 * The default consumer of ready states: writes each to stdout with its destination record count
 * and frees the memory it held.
 */
package io.calrovo.cdk.load.state

import io.calrovo.cdk.load.message.CheckpointMessage
import io.calrovo.cdk.output.OutputConsumer
import io.micronaut.context.annotation.Secondary
import jakarta.inject.Singleton

@Singleton
@Secondary
class FreeingAnnotatingCheckpointConsumer(private val outputConsumer: OutputConsumer) :
    (Reserved<CheckpointMessage>, Long, Long, Long) -> Unit {
    override fun invoke(
        checkpoint: Reserved<CheckpointMessage>,
        records: Long,
        bytes: Long,
        rejectedRecords: Long,
    ) {
        outputConsumer.accept(checkpoint.value.withDestinationRecordCount(records))
        checkpoint.release()
    }
}
