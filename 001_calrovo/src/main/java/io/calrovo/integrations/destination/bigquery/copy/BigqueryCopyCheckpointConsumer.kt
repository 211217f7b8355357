/*
 * The write's consumer of ready states: none goes out while the archive is unhealthy.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.load.message.CheckpointMessage
import io.calrovo.cdk.load.state.FreeingAnnotatingCheckpointConsumer
import io.calrovo.cdk.load.state.Reserved

/**
 * Wraps the checkpoint consumer and checks the archive's health before each state is passed on.
 */
class BigqueryCopyCheckpointConsumer(
    private val archive: BigqueryS3Copy,
    private val delegate: FreeingAnnotatingCheckpointConsumer,
) : (Reserved<CheckpointMessage>, Long, Long, Long) -> Unit {
    override fun invoke(
        checkpoint: Reserved<CheckpointMessage>,
        records: Long,
        bytes: Long,
        rejectedRecords: Long,
    ) {
        // This throws once the archive is poisoned. The delegate is then never called, so no state
        // goes out after a failed archive batch.
        archive.checkHealthy()
        delegate(checkpoint, records, bytes, rejectedRecords)
    }
}
