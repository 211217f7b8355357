/*
 * The last task of a sync: hands on the last ready states and tears the destination down.
 */
package io.calrovo.cdk.load.task.implementor

import io.calrovo.cdk.load.state.CheckpointManager
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.Task
import io.calrovo.cdk.load.write.DestinationWriter

class TeardownTaskFactory(
    private val checkpointManager: CheckpointManager,
    private val syncManager: SyncManager,
    private val destination: DestinationWriter,
) {
    /** After every stream closed: no state may be left, then the writer's teardown. */
    fun make(): Task = Task {
        checkpointManager.flushReadyCheckpointMessages()
        checkpointManager.checkAllCheckpointsFlushed()
        destination.teardown(
            syncManager
                .incompleteStreams()
                .takeIf { it.isNotEmpty() }
                ?.let { IllegalStateException("Streams did not complete: $it") }
        )
    }
}
