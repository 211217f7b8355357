/*
 * Downloads a staged GCS object to a local spool file within the shared disk budget, for the
 * archive to upload. When a download fails or times out, its reader thread is stopped; a reader
 * that does not stop keeps its spool file (GcsArchiveReaderStillActiveException).
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.load.file.gcs.GcsBlob
import io.calrovo.cdk.load.file.gcs.GcsClient
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withTimeout

internal class GcsArchiveSpooler(
    private val budget: StreamingArchiveDiskBudget,
    private val timeoutMillis: Long,
) {
    private val spooled = ConcurrentHashMap<Path, Long>()

    /**
     * Downloads [remoteObject] to [path] and returns its size; the bytes stay reserved until
     * [release].
     */
    suspend fun download(storageClient: GcsClient, remoteObject: GcsBlob, path: Path): Long {
        val done = CompletableFuture<Long>()
        val reader =
            Thread(
                    {
                        runCatching {
                                storageClient.getBlocking(remoteObject.key) { input ->
                                    copy(input, path)
                                }
                            }
                            .fold(done::complete, done::completeExceptionally)
                    },
                    "fusion-gcs-reader",
                )
                .apply { isDaemon = true }
        reader.start()
        return try {
            withTimeout(timeoutMillis) { done.await() }
        } catch (t: Throwable) {
            reader.interrupt()
            reader.join(READER_STOP_MILLIS)
            if (reader.isAlive) throw GcsArchiveReaderStillActiveException(path, t)
            release(path)
            throw t
        }
    }

    private fun copy(input: java.io.InputStream, path: Path): Long {
        Files.newOutputStream(path).use { output ->
            val buffer = ByteArray(BUFFER_BYTES)
            var total = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) return total
                budget.reserve(read.toLong())
                spooled.merge(path, read.toLong(), Long::plus)
                output.write(buffer, 0, read)
                total += read
            }
        }
    }

    /** Deletes the spool file and frees its bytes. */
    fun release(path: Path) {
        Files.deleteIfExists(path)
        spooled.remove(path)?.let { budget.release(it) }
    }

    companion object {
        const val BUFFER_BYTES = 64 * 1024
        const val READER_STOP_MILLIS = 5_000L
    }
}
