/*
 * Lifecycle of a batch: append each record's bytes, optionally seal, then complete. seal does
 * nothing unless overridden.
 */
package io.calrovo.integrations.destination.bigquery.copy

/**
 * Archives the records of a BigQuery standard insert batch; [complete] fails unless the
 * loaded record count matches the number of appended records.
 */
interface StandardInsertArchiveBatch : AutoCloseable {
    fun append(bytes: ByteArray)
    fun seal() = Unit
    suspend fun complete(loadedRecordCount: Long)
}
