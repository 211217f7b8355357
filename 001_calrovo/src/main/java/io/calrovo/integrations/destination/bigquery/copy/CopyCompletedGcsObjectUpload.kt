/*
 * Moves one finished GCS object into the S3 archive: the spooler downloads the blob to a local
 * path, and the uploader sends that file as gzip with batch metadata built from the copy context.
 * The shared copiedObjects and copiedBytes counters then record the result before a timing line is
 * logged.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.fusion.FusionMetadata
import io.calrovo.cdk.load.file.gcs.GcsBlob
import io.calrovo.cdk.load.file.gcs.GcsClient
import java.nio.file.Path
import java.util.UUID

/** Downloads a completed GCS object to [path] and archives it to S3 with its batch metadata. */
internal suspend fun EnabledBigqueryS3Copy.copyCompletedGcsObjectUpload(
    path: Path,
    storageClient: GcsClient,
    remoteObject: GcsBlob,
    key: String,
    context: BigqueryCopyContext,
    loadedRecordCount: Long,
    batchId: UUID?,
    started: Long,
) {
    // The returned byte count feeds both the byte counter and the log, and the download must
    // complete before the upload reads path.
    val bytes = spooler.download(storageClient, remoteObject, path)
    // The batch map swaps its record-count entry for loaded-record-count, and a null batchId
    // throws here before any upload starts.
    getUploader()
        .upload(
            path = path,
            key = key,
            contentType = "application/gzip",
            metadata =
                FusionMetadata(config, runId, context.epochSeconds).batch(
                    context.streamKey,
                    context.generationId,
                    context.syncId,
                    context.schemaId,
                    loadedRecordCount,
                    batchId!!,
                ) - "record-count" + ("loaded-record-count" to loadedRecordCount.toString()),
        )
    // The counters move only after upload returns, so a failed upload leaves them unchanged.
    copiedObjects.incrementAndGet()
    copiedBytes.addAndGet(bytes)
    log.info {
        "Fusion S3 archive complete: run=$runId batch=$batchId key=$key bytes=$bytes " +
            "loaded_records=$loadedRecordCount duration_ms=${(System.nanoTime() - started) / 1_000_000}"
    }
}
