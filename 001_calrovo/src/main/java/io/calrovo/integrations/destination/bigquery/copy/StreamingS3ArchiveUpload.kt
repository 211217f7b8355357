/*
 * One standard-insert batch streamed into the archive: its rows are gzipped into a local spool file
 * within the shared disk budget, and the file is uploaded with its batch metadata once sealed. A
 * helper suspends a coroutine until a CompletableFuture completes, resuming with its value or its
 * failure.
 */
package io.calrovo.integrations.destination.bigquery.copy

import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.zip.GZIPOutputStream
import java.util.concurrent.CompletionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> CompletableFuture<T>.awaitStreaming(cancel: Boolean = true): T =
    suspendCancellableCoroutine { continuation ->
        if (cancel) continuation.invokeOnCancellation { cancel(true) }
        whenComplete { value, error ->
            if (error == null) continuation.resume(value)
            else continuation.resumeWithException(
                if (error is CompletionException) error.cause ?: error else error
            )
        }
    }

/** Uploads to [key] what was appended, with the metadata of its record count. */
internal class StreamingS3ArchiveUpload(
    private val uploader: S3ArchiveUploader,
    private val key: String,
    private val budget: StreamingArchiveDiskBudget,
    private val metadata: (recordCount: Long) -> Map<String, String>,
) : StreamingArchiveUpload {
    private val path = Files.createTempFile("fusion-batch", ".jsonl.gz")
    private val output = GZIPOutputStream(Files.newOutputStream(path))
    private var records = 0L
    private var reservedBytes = 0L

    override fun append(bytes: ByteArray) {
        budget.reserve(bytes.size.toLong())
        reservedBytes += bytes.size
        output.write(bytes)
        records++
    }

    override fun seal() = output.close()

    override suspend fun finish() {
        uploader.uploadAsync(path, key, "application/gzip", metadata(records)).awaitStreaming()
    }

    override fun close() {
        output.close()
        Files.deleteIfExists(path)
        budget.release(reservedBytes)
        reservedBytes = 0
    }
}
