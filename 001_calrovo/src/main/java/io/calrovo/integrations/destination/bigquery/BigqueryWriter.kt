/*
 * The BigQuery destination's writer: setup creates the datasets, each stream's loader creates its
 * table and, under overwrite, loads into a temporary table that replaces the final one when the
 * stream completes.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryException
import com.google.cloud.bigquery.CopyJobConfiguration
import com.google.cloud.bigquery.DatasetId
import com.google.cloud.bigquery.DatasetInfo
import com.google.cloud.bigquery.JobInfo
import com.google.cloud.bigquery.StandardTableDefinition
import com.google.cloud.bigquery.TableId
import com.google.cloud.bigquery.TableInfo
import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.load.command.Dedupe
import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.command.Overwrite
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableCatalog
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableName
import io.calrovo.cdk.load.write.DestinationWriter
import io.calrovo.cdk.load.write.StreamLoader
import io.calrovo.cdk.load.write.StreamStateStore
import io.calrovo.integrations.destination.bigquery.copy.BigqueryS3Copy
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Logger shared by the writer and each stream loader in this file.
 */
private val log = KotlinLogging.logger {}

/** Suffix of the table that an overwritten stream loads into until it completes. */
const val TEMPORARY_TABLE_SUFFIX = "_calrovo_tmp"

/**
 * Datasets are checked and created through bigquery. The final copy job of an overwritten stream
 * runs through jobProjectBigquery. streamStateStore is how each stream loader tells later loads
 * which table to write to.
 */
class BigqueryWriter(
    private val bigquery: BigQuery,
    private val jobProjectBigquery: BigQuery,
    private val config: BigqueryConfiguration,
    private val names: TableCatalog,
    /** Where each stream's loads go: its table, or its temporary table under overwrite. */
    private val streamStateStore: StreamStateStore<TableName>,
    private val catalog: DestinationCatalog,
    private val archive: BigqueryS3Copy,
) : DestinationWriter {
    override suspend fun setup() {
        // Any single Dedupe stream fails the whole setup, and it does so before any dataset or
        // archive work begins.
        catalog.streams
            .firstOrNull { it.importType is Dedupe }
            ?.let {
                throw ConfigErrorException(
                    "Stream ${it.mappedDescriptor.name} asks for append_dedup, which BigQuery's standard writes do not support"
                )
            }
        // The set has one entry per distinct namespace, so each dataset is looked up once. For
        // example, three streams in namespaces "a", "a" and "b" lead to two lookups.
        for (dataset in catalog.streams.map { names[it.mappedDescriptor].namespace }.toSet()) {
            // The client returns null for a dataset that does not exist. An existing dataset is
            // left as it is, including its location.
            if (bigquery.getDataset(DatasetId.of(config.projectId, dataset)) == null) {
                log.info {
                    "Creating dataset ${config.projectId}:$dataset in ${config.datasetLocation}"
                }
                bigquery.create(
                    DatasetInfo.newBuilder(config.projectId, dataset)
                        .setLocation(config.datasetLocation)
                        .build()
                )
            }
        }
        // The archive is prepared only after every dataset exists. It must run before any batch,
        // because the archive looks up each stream's run when its batches are archived.
        archive.prepareRun(catalog)
    }

    override fun createStreamLoader(stream: DestinationStream): StreamLoader =
        BigqueryStreamLoader(stream)

    private fun tableId(table: TableName) =
        TableId.of(config.projectId, table.namespace, table.name)

    /**
     * There is one loader per stream, and it reads the writer's config, names and store. start
     * must run before any load, because it records the target table.
     */
    inner class BigqueryStreamLoader(override val stream: DestinationStream) : StreamLoader {
        private val table = names[stream.mappedDescriptor]
        // The temporary table sits in the same dataset with a suffix. For example, sales.orders
        // becomes sales.orders_calrovo_tmp.
        private val temporary = TableName(table.namespace, table.name + TEMPORARY_TABLE_SUFFIX)

        override suspend fun start() {
            val definition = StandardTableDefinition.of(tableSchemaOf(stream))
            // The final table is created only when it is missing. An existing table keeps its
            // current schema, even under overwrite.
            if (bigquery.getTable(tableId(table)) == null)
                bigquery.create(TableInfo.of(tableId(table), definition))
            if (stream.importType == Overwrite) {
                // Deleting first removes a temporary table left by an earlier run, so the load
                // starts from an empty table with the current schema.
                bigquery.delete(tableId(temporary))
                bigquery.create(TableInfo.of(tableId(temporary), definition))
                // Loads of this stream now go to the temporary table. The final table keeps its
                // old rows until close copies over them.
                streamStateStore.put(stream.mappedDescriptor, temporary)
            } else {
                streamStateStore.put(stream.mappedDescriptor, table)
            }
        }

        /**
         * Under overwrite, a completed stream's temporary table replaces its table; it is dropped
         * either way.
         */
        override suspend fun close(hadNonzeroRecords: Boolean, streamFailure: Throwable?) {
            // Only overwrite has a temporary table, so other import types have nothing to finish.
            if (stream.importType != Overwrite) return
            try {
                // A failed stream skips the copy and leaves the final table's old contents in
                // place.
                if (streamFailure == null) {
                    // The builder takes the destination first. This copies the temporary table
                    // into the final table, and WRITE_TRUNCATE replaces all of the final table's
                    // rows.
                    val copy =
                        CopyJobConfiguration.newBuilder(tableId(table), tableId(temporary))
                            .setWriteDisposition(JobInfo.WriteDisposition.WRITE_TRUNCATE)
                            .build()
                    // waitFor blocks until the copy job ends. A job error is reported through its
                    // status, not thrown, which is why the status is checked next.
                    val job = jobProjectBigquery.create(JobInfo.of(copy)).waitFor()
                    job.status.error?.let {
                        throw BigQueryException(0, "Copy into ${table.name} failed: ${it.message}")
                    }
                }
            } finally {
                // The temporary table is dropped whether the copy succeeded, failed or was
                // skipped. The rows of a failed stream are therefore not kept.
                bigquery.delete(tableId(temporary))
            }
        }
    }
}
