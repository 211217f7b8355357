/*
 * What a destination implements to be written to: set up once, a loader started for each stream
 * and closed when the stream ends, torn down once. The default writer does nothing of its own,
 * for destinations whose pipeline loaders do all the work.
 */
package io.calrovo.cdk.load.write

import io.calrovo.cdk.load.command.DestinationStream
import java.util.concurrent.ConcurrentHashMap

interface DestinationWriter {
    /** Before any stream starts. */
    suspend fun setup() {}

    fun createStreamLoader(stream: DestinationStream): StreamLoader

    /** After every stream has closed; [failure] is set when the sync failed. */
    suspend fun teardown(failure: Throwable? = null) {}
}

/** One stream's start and end in the destination. */
interface StreamLoader {
    val stream: DestinationStream

    /** Before the stream's first record is loaded. */
    suspend fun start() {}

    /**
     * After the stream's last record was loaded. [streamFailure] is null only when the source
     * completed the stream and the sync has not failed: only then may the loader finalize it.
     */
    suspend fun close(hadNonzeroRecords: Boolean, streamFailure: Throwable? = null) {}
}

/** The writer used when the destination supplies none. */
class DefaultDestinationWriter : DestinationWriter {
    override fun createStreamLoader(stream: DestinationStream): StreamLoader =
        object : StreamLoader {
            override val stream = stream
        }
}

/** State that a stream's loader shares with the pipeline steps that load the stream. */
class StreamStateStore<S> {
    private val states = ConcurrentHashMap<DestinationStream.Descriptor, S>()

    fun put(stream: DestinationStream.Descriptor, state: S) {
        states[stream] = state
    }

    fun get(stream: DestinationStream.Descriptor): S? = states[stream]
}
