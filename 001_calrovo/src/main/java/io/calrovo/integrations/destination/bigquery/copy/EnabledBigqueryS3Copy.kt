/*
 * The Fusion S3 archive, when the config has an s3_archive block: at the start of a write each
 * stream's schema.json goes under its run path; then every batch that BigQuery loaded goes there
 * too, as one gzip object with its batch metadata. A failed archive poisons itself, and each later
 * call, like each state it would let out, fails the sync.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.fusion.FusionMetadata
import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.file.gcs.GcsBlob
import io.calrovo.cdk.load.file.gcs.GcsClient
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.spec.S3ArchiveSpecification
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import io.micronaut.context.annotation.Requires
import jakarta.inject.Singleton
import java.nio.file.Files
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred

/**
 * Built only when the config has an archive bucket. Otherwise the disabled archive is used in its
 * place.
 */
@Singleton
@Requires(property = "calrovo.connector.config.s3-archive.bucket")
class EnabledBigqueryS3Copy(bigqueryConfiguration: BigqueryConfiguration) : BigqueryS3Copy {
    /**
     * Construction fails if the configuration has no s3Archive.
     */
    val config: S3ArchiveSpecification = checkNotNull(bigqueryConfiguration.s3Archive)
    /**
     * There is one run id per instance. It appears in every failure message and in the batch
     * metadata.
     */
    val runId: String = UUID.randomUUID().toString()
    val metadata = FusionMetadata(config, runId, Instant.now().epochSecond)
    /**
     * This is 10 × 60 × 1000 = 600,000 ms, or ten minutes. Each GCS download is allowed this long
     * before its reader is stopped.
     */
    val operationTimeoutMillis: Long = 10 * 60 * 1000L
    /** The disk that spooled batches share. */
    private val diskBudget = StreamingArchiveDiskBudget()
    /**
     * The spooler and each streaming upload share diskBudget, so together they draw on one disk
     * allowance.
     */
    internal val spooler = GcsArchiveSpooler(diskBudget, operationTimeoutMillis)
    /**
     * The uploader is built on first use.
     */
    private val uploader by lazy { S3ArchiveUploader(config) }
    val log: KLogger = KotlinLogging.logger {}

    /** Batches that failed; once one fails the archive is [poisoned]. */
    val failures = AtomicLong()
    /**
     * Set only by fail and never cleared, so one failed batch fails every later health check.
     */
    val poisoned = AtomicBoolean()
    val copiedObjects = AtomicLong()
    val copiedBytes = AtomicLong()

    /** Each stream's run, once prepared; [ready] completes then. */
    @Volatile var contexts: Map<DestinationStream.Descriptor, BigqueryCopyContext> = emptyMap()
    val ready = CompletableDeferred<Boolean>()

    internal fun getUploader(): S3ArchiveUploader = uploader

    /** Puts [value] as JSON at [key]. */
    suspend fun putJson(key: String, value: Any) {
        val path = writeJson(Files.createTempFile("fusion", ".json"), value)
        try {
            getUploader().upload(path, key, "application/json", emptyMap())
        } finally {
            Files.deleteIfExists(path)
        }
    }

    override fun checkHealthy() {
        if (poisoned.get())
            throw archiveFailure(
                "Fusion S3 archive is unhealthy after ${failures.get()} failed batch(es)",
                null,
            )
    }

    fun archiveFailure(message: String, cause: Throwable?): Throwable =
        IllegalStateException(message, cause)

    override suspend fun prepareRun(catalog: DestinationCatalog) = prepareRunMetadata(catalog)

    /**
     * Fails when prepareRun recorded no run for the stream, such as a stream missing from the
     * prepared catalog.
     */
    private fun context(stream: DestinationStream.Descriptor): BigqueryCopyContext =
        contexts[stream] ?: throw archiveFailure("Fusion S3 archive has no run for $stream", null)

    override fun standardInsertBatch(stream: DestinationStream): StandardInsertArchiveBatch {
        val context = context(stream.mappedDescriptor)
        val batchId = UUID.randomUUID()
        val key = "${context.runPath}/$batchId.jsonl.gz"
        // The metadata lambda receives the loaded count when the batch completes. It drops
        // "record-count" and adds "loaded-record-count" as text, so a count of 500 becomes
        // "loaded-record-count" to "500".
        val transfer =
            StreamingS3ArchiveUpload(getUploader(), key, diskBudget) { count ->
                metadata.batch(
                    context.streamKey,
                    context.generationId,
                    context.syncId,
                    context.schemaId,
                    count,
                    batchId,
                ) - "record-count" + ("loaded-record-count" to count.toString())
            }
        return EnabledBigqueryS3CopyStandardInsertBatch(this, batchId, key, transfer)
    }

    override suspend fun copyCompletedGcsObject(
        storageClient: GcsClient,
        remoteObject: GcsBlob,
        stream: DestinationStream.Descriptor,
        loadedRecordCount: Long,
    ) {
        // Checked first, so a poisoned archive makes no temp file and does no download.
        checkHealthy()
        val context = context(stream)
        val batchId = UUID.randomUUID()
        val key = "${context.runPath}/$batchId.jsonl.gz"
        val path = Files.createTempFile("fusion-gcs", ".jsonl.gz")
        try {
            copyCompletedGcsObjectUpload(
                path,
                storageClient,
                remoteObject,
                key,
                context,
                loadedRecordCount,
                batchId,
                System.nanoTime(),
            )
            // On success, the spool file is deleted and its bytes are returned to the disk budget.
            spooler.release(path)
        } catch (e: GcsArchiveReaderStillActiveException) {
            // A reader that did not stop may still be writing to the file, so the file and its
            // reserved bytes are kept and not released.
            throw fail(key, e)
        } catch (t: Throwable) {
            // Any other failure frees the spool file before the archive is poisoned.
            spooler.release(path)
            throw fail(key, t)
        }
    }

    /**
     * Counts the failure and poisons the archive, so later batches and every state held by the
     * checkpoint consumer fail. It returns the error rather than throwing it, so callers throw it
     * themselves.
     */
    private fun fail(key: String, t: Throwable): Throwable {
        failures.incrementAndGet()
        poisoned.set(true)
        log.error(t) { "Fusion S3 archive failed: run=$runId key=$key" }
        return archiveFailure("Fusion S3 archive failed for run=$runId key=$key", t)
    }
}
