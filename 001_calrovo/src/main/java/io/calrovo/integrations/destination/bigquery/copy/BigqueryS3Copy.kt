/*
 * The Fusion S3 archive of the batches that BigQuery loaded, as the writer and the loaders see it;
 * without an s3_archive block in the config it archives nothing.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.file.gcs.GcsBlob
import io.calrovo.cdk.load.file.gcs.GcsClient
import io.micronaut.context.annotation.Requires
import jakarta.inject.Singleton

interface BigqueryS3Copy {
    /** At the start of a write, before any batch. */
    suspend fun prepareRun(catalog: DestinationCatalog)

    /** The archive of one standard-insert request of [stream]. */
    fun standardInsertBatch(stream: DestinationStream): StandardInsertArchiveBatch

    /** Archives a staged object of [stream] that BigQuery loaded [loadedRecordCount] records of. */
    suspend fun copyCompletedGcsObject(
        storageClient: GcsClient,
        remoteObject: GcsBlob,
        stream: DestinationStream.Descriptor,
        loadedRecordCount: Long,
    )

    /** Fails when the archive can no longer take batches. */
    fun checkHealthy()
}

/** The archive when the config has none: every batch is taken and dropped. */
@Singleton
@Requires(missingProperty = "calrovo.connector.config.s3-archive.bucket")
class DisabledBigqueryS3Copy : BigqueryS3Copy {
    override suspend fun prepareRun(catalog: DestinationCatalog) {}

    override fun standardInsertBatch(stream: DestinationStream): StandardInsertArchiveBatch =
        object : StandardInsertArchiveBatch {
            override fun append(bytes: ByteArray) {}

            override suspend fun complete(loadedRecordCount: Long) {}

            override fun close() {}
        }

    override suspend fun copyCompletedGcsObject(
        storageClient: GcsClient,
        remoteObject: GcsBlob,
        stream: DestinationStream.Descriptor,
        loadedRecordCount: Long,
    ) {}

    override fun checkHealthy() {}
}
