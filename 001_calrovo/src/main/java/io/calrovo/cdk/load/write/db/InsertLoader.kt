/*
 * The insert load strategy: a destination gathers each stream's records into requests of a
 * bounded size, and each request is one insert into the destination.
 */
package io.calrovo.cdk.load.write.db

import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.write.LoadStrategy

/** One insert; [submit] returns once its records are stored. */
interface InsertLoaderRequest {
    suspend fun submit()
}

/** Gathers one stream's records of one partition into requests. */
interface InsertLoaderRequestBuilder<Q : InsertLoaderRequest> : AutoCloseable {
    sealed interface InsertAcceptResult<Q : InsertLoaderRequest>

    class NoOutput<Q : InsertLoaderRequest> : InsertAcceptResult<Q>

    /** [request] holds every record taken since the last one. */
    data class Request<Q : InsertLoaderRequest>(val request: Q) : InsertAcceptResult<Q>

    /** Takes [record]; a request is ready once it holds [maxRequestSizeBytes]. */
    fun accept(record: DestinationRecordRaw, maxRequestSizeBytes: Long): InsertAcceptResult<Q>

    /** The request of the records taken since the last one. */
    fun finish(): Request<Q>

    override fun close() {}
}

interface InsertLoader<Q : InsertLoaderRequest> : LoadStrategy {
    /** The size a request is built up to, before the queue's memory clamps it. */
    val estimatedByteSizePerRequest: Long

    /** How many requests run at once. */
    val numRequestExecutors: Int

    fun createAccumulator(
        streamDescriptor: DestinationStream.Descriptor,
        partition: Int,
    ): InsertLoaderRequestBuilder<Q>
}
