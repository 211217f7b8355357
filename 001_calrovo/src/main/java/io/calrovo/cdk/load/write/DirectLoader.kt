/*
 * The simplest load strategy: a destination's loader takes each record of one stream and says
 * when what it took is stored.
 */
package io.calrovo.cdk.load.write

import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.message.DestinationRecordRaw

/** How many parallel partitions the load pipeline reads its input in. */
interface LoadStrategy {
    val inputPartitions: Int
        get() = 1
}

/** Loads one stream's records in one partition; made by a [DirectLoaderFactory]. */
interface DirectLoader : AutoCloseable {
    sealed interface DirectLoadResult

    /** The records taken so far are not all stored yet. */
    data object Incomplete : DirectLoadResult

    /** Every record taken so far is stored. */
    data object Complete : DirectLoadResult

    fun accept(record: DestinationRecordRaw): DirectLoadResult

    /** Stores what was taken; no record follows. */
    fun finish()

    override fun close() {}
}

interface DirectLoaderFactory<T : DirectLoader> : LoadStrategy {
    fun create(streamDescriptor: DestinationStream.Descriptor, part: Int): T
}
