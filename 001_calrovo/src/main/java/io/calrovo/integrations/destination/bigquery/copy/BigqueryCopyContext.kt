/*
 * What the archive knows of a stream in a run: its key and generation, its schema's id, and the
 * run's path and start.
 */
package io.calrovo.integrations.destination.bigquery.copy

data class BigqueryCopyContext(
    val streamKey: String,
    val generationId: Long,
    val syncId: Long,
    val schemaId: String,
    val runId: String,
    val runPath: String,
    val epochSeconds: Long,
)
