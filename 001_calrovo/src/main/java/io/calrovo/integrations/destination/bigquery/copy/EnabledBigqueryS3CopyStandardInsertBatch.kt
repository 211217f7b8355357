/*
 * Wraps one StreamingArchiveUpload as an archive batch. Records are appended, the upload is
 * sealed, and then complete checks BigQuery's loaded count against the appended count and waits
 * for finish within the owner's timeout. Every error goes through fail, which poisons the shared
 * owner and rethrows the owner's archive failure. The owner's copied totals grow only after a
 * successful, nonempty completion.
 */
package io.calrovo.integrations.destination.bigquery.copy

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withTimeout

internal class EnabledBigqueryS3CopyStandardInsertBatch(
    private val owner: EnabledBigqueryS3Copy,
    private val batchId: UUID,
    private val key: String,
    private val transfer: StreamingArchiveUpload,
) : StandardInsertArchiveBatch {
    private var inputRecords = 0L
    private var totalBytes = 0L
    private val started = System.nanoTime()
    /**
     * Set at most once per batch, so a batch counts as one failure on the owner however many of
     * its calls throw.
     */
    private val failed = AtomicBoolean()
    private var completed = false

    /**
     * Only the first failure logs, increments the owner's failure count and marks it poisoned.
     * Every call still returns a wrapped failure, so each caller rethrows.
     */
    private fun fail(t: Throwable): Throwable {
        if (failed.compareAndSet(false, true)) {
            owner.failures.incrementAndGet()
            owner.poisoned.set(true)
            owner.log.error(t) {
                "Fusion S3 archive failed: run=${owner.runId} batch=${batchId} key=${key}; " +
                    "batch cannot complete"
            }
        }
        return owner.archiveFailure(
            "Fusion S3 archive failed for run=${owner.runId} batch=${batchId}",
            t
        )
    }

    override fun append(bytes: ByteArray) {
        try {
            owner.checkHealthy()
            transfer.append(bytes)
            // Each append call counts as one record, which is the count complete later compares
            // against BigQuery.
            inputRecords++
            totalBytes += bytes.size
            // Logs the start only once, on the first appended record.
            if (inputRecords == 1L) {
                owner.log.info {
                    "Fusion S3 streaming archive started: run=${owner.runId} batch=${batchId} key=${key}"
                }
            }
        } catch (t: Throwable) {
            throw fail(t)
        }
    }

    override fun seal() {
        try {
            owner.checkHealthy()
            transfer.seal()
        } catch (t: Throwable) {
            throw fail(t)
        }
    }

    override suspend fun complete(loadedRecordCount: Long) {
        // A repeated call returns at once, so the totals are added only once.
        if (completed) return
        try {
            owner.checkHealthy()
            // For example, 3 appends against 2 loaded records fail here, before finish is awaited.
            check(loadedRecordCount == inputRecords) {
                "BigQuery loaded $loadedRecordCount records but Fusion received $inputRecords"
            }
            // withTimeout cancels finish after operationTimeoutMillis and throws, and fail then
            // wraps that exception.
            withTimeout(owner.operationTimeoutMillis) { transfer.finish() }
        } catch (t: Throwable) {
            throw fail(t)
        }
        try {
            owner.checkHealthy()
            // Set only after finish has succeeded and the owner's health is checked again.
            completed = true
            // Empty batches complete without touching the copied totals or logging.
            if (inputRecords > 0) {
                owner.copiedObjects.incrementAndGet()
                owner.copiedBytes.addAndGet(totalBytes)
                owner.log.info {
                    "Fusion S3 archive complete: run=${owner.runId} batch=${batchId} key=${key} " +
                        "bytes=$totalBytes input_records=$inputRecords " +
                        "loaded_records=$loadedRecordCount " +
                        "duration_ms=${(System.nanoTime() - started) / 1_000_000}"
                }
            }
        } catch (t: Throwable) {
            throw fail(t)
        }
    }

    override fun close() {
        try {
            transfer.close()
        } catch (t: Throwable) {
            throw fail(t)
        }
    }
}
