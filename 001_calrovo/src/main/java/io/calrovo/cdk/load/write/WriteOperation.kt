/*
 * The write operation: runs the destination's tasks until the input ends, and fails the sync when
 * a task failed or a stream never completed.
 */
package io.calrovo.cdk.load.write

import io.calrovo.cdk.Operation
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.DestinationTaskLauncher
import kotlinx.coroutines.runBlocking

/** Replaces the task launcher, for destinations that write in their own way. */
interface WriteOpOverride {
    suspend fun execute()
}

class WriteOperation(
    private val taskLauncher: DestinationTaskLauncher,
    private val syncManager: SyncManager,
    private val writeOpOverride: WriteOpOverride? = null,
) : Operation {
    override fun execute() {
        runBlocking { writeOpOverride?.execute() ?: taskLauncher.run() }
        val incomplete = syncManager.incompleteStreams()
        check(incomplete.isEmpty()) {
            "The input ended before the source completed ${incomplete.joinToString { "${it.namespace}.${it.name}" }}"
        }
    }
}
