/*
 * The check job: one test record written through the same machinery as a write.
 */
package io.calrovo.cdk.load.check

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.DestinationTaskLauncher
import io.calrovo.cdk.util.Jsons
import io.calrovo.protocol.models.v0.CalrovoMessage
import io.calrovo.protocol.models.v0.CalrovoRecordMessage
import io.calrovo.protocol.models.v0.CalrovoStreamStatusTraceMessage
import io.calrovo.protocol.models.v0.CalrovoTraceMessage
import io.calrovo.protocol.models.v0.StreamDescriptor
import java.io.InputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Checks that the destination can be written with configuration [C]; throws the cause if not. */
interface DestinationChecker<C : DestinationConfiguration> {
    fun check(config: C)

    /** Removes what the check wrote. */
    fun cleanup(config: C) {}
}

/**
 * Writes one test record of the catalog's only stream into [stdinPipe], which the task launcher
 * reads as its input, runs the sync, and fails unless the record was stored; then [confirm] looks
 * at the destination and [cleanup] drops what was written.
 */
class DestinationCheckerSync<C : DestinationConfiguration>(
    private val catalog: DestinationCatalog,
    private val stdinPipe: InputStream,
    private val taskLauncher: DestinationTaskLauncher,
    private val syncManager: SyncManager,
    private val confirm: (C, DestinationStream) -> Unit,
    private val drop: (C, DestinationStream) -> Unit,
) : DestinationChecker<C> {
    private val stream = catalog.streams.single()

    override fun check(config: C) {
        try {
            runBlocking {
                coroutineScope {
                    launch(Dispatchers.IO) {
                        PipedOutputStream(stdinPipe as PipedInputStream).use {
                            it.write(testMessages())
                        }
                    }
                    taskLauncher.run()
                }
            }
            val stored = syncManager.getStreamManager(stream.mappedDescriptor).persistedCount()
            check(stored == 1L) { "The check stored $stored of its 1 test record" }
            confirm(config, stream)
        } finally {
            cleanup(config)
        }
    }

    override fun cleanup(config: C) = drop(config, stream)

    private fun testMessages(): ByteArray {
        val descriptor = StreamDescriptor(stream.unmappedName, stream.unmappedNamespace)
        val record =
            CalrovoMessage(
                type = CalrovoMessage.Type.RECORD,
                record =
                    CalrovoRecordMessage(
                        namespace = stream.unmappedNamespace,
                        stream = stream.unmappedName,
                        data = Jsons.createObjectNode().put("test", 42),
                        emittedAt = System.currentTimeMillis(),
                    ),
            )
        val complete =
            CalrovoMessage(
                type = CalrovoMessage.Type.TRACE,
                trace =
                    CalrovoTraceMessage(
                        type = CalrovoTraceMessage.Type.STREAM_STATUS,
                        emittedAt = System.currentTimeMillis().toDouble(),
                        streamStatus =
                            CalrovoStreamStatusTraceMessage(
                                descriptor,
                                CalrovoStreamStatusTraceMessage.Status.COMPLETE,
                            ),
                    ),
            )
        return listOf(record, complete)
            .joinToString("\n", postfix = "\n") { Jsons.writeValueAsString(it) }
            .toByteArray()
    }
}
