/*
 * BigQuery standard inserts: each request gathers one stream's rows as newline-delimited JSON and
 * is one load job into the stream's table (its temporary table under overwrite), run by the job
 * project's client. A job that loads another count of rows than it was sent fails the sync. Each
 * request's rows are also handed to the S3 archive.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryException
import com.google.cloud.bigquery.FormatOptions
import com.google.cloud.bigquery.JobId
import com.google.cloud.bigquery.JobInfo
import com.google.cloud.bigquery.JobStatistics
import com.google.cloud.bigquery.Schema
import com.google.cloud.bigquery.TableId
import com.google.cloud.bigquery.WriteChannelConfiguration
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableName
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.util.UUIDGenerator
import io.calrovo.cdk.load.write.StreamStateStore
import io.calrovo.cdk.load.write.db.InsertLoader
import io.calrovo.cdk.load.write.db.InsertLoaderRequest
import io.calrovo.cdk.load.write.db.InsertLoaderRequestBuilder
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.destination.bigquery.copy.BigqueryS3Copy
import io.calrovo.integrations.destination.bigquery.copy.StandardInsertArchiveBatch
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.micronaut.context.annotation.Requires
import jakarta.inject.Named
import jakarta.inject.Singleton
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One load job of [rows] rows of [data] into [table]. */
class BigqueryInsertLoaderRequest(
    private val bigquery: BigQuery,
    private val config: BigqueryConfiguration,
    private val table: TableId,
    private val data: ByteArray,
    private val rows: Long,
    private val archiveBatch: StandardInsertArchiveBatch,
) : InsertLoaderRequest {
    /**
     * use closes the archive batch whether the load succeeds or throws. complete is reached only
     * once BigQuery's row count equals the count sent. A zero-row request starts no job and passes
     * as 0 == 0. The blocking client calls run on the IO dispatcher.
     */
    override suspend fun submit() =
        archiveBatch.use { batch ->
            val loaded = if (rows == 0L) 0L else withContext(Dispatchers.IO) { load() }
            check(loaded == rows) {
                "BigQuery loaded $loaded rows into ${table.table} of the $rows sent"
            }
            batch.complete(loaded)
        }

    /**
     * The whole byte array goes through one write channel. The call then blocks until the job ends
     * and returns the output rows that the job's load statistics report.
     */
    private fun load(): Long {
        // Rows are appended as JSON to a table that must already exist. CREATE_NEVER makes the job
        // fail instead of creating the table.
        val configuration =
            WriteChannelConfiguration.newBuilder(table)
                .setFormatOptions(FormatOptions.json())
                .setWriteDisposition(JobInfo.WriteDisposition.WRITE_APPEND)
                .setCreateDisposition(JobInfo.CreateDisposition.CREATE_NEVER)
                .build()
        // The job runs in the dataset's location, through the job project's client injected into
        // this loader.
        val writer =
            bigquery.writer(
                JobId.newBuilder().setLocation(config.datasetLocation).build(),
                configuration,
            )
        // The channel is closed before waiting, because closing it ends the upload that the job
        // then loads.
        writer.use { it.write(ByteBuffer.wrap(data)) }
        val job = writer.job.waitFor()
        // A job that ends with an error throws here, so the count returned below only ever comes
        // from a job without an error.
        job.status.error?.let {
            throw BigQueryException(0, "Load into ${table.table} failed: ${it.message}")
        }
        return job.getStatistics<JobStatistics.LoadStatistics>().outputRows
    }
}

@Singleton
@Requires(
    property = "calrovo.connector.config.loading-method.method",
    value = "Standard",
    defaultValue = "Standard",
)
class BigqueryInsertLoader(
    private val config: BigqueryConfiguration,
    @Named("jobProjectBigquery") private val bigquery: BigQuery,
    private val syncManager: SyncManager,
    private val streamStateStore: StreamStateStore<TableName>,
    private val archive: BigqueryS3Copy,
    private val uuidGenerator: UUIDGenerator,
) : InsertLoader<BigqueryInsertLoaderRequest> {
    /**
     * Each request is built up to 10 × 1024 × 1024 = 10,485,760 bytes, before the queue's memory
     * clamps it.
     */
    override val estimatedByteSizePerRequest: Long = 10L * 1024 * 1024
    override val numRequestExecutors: Int = 2

    override fun createAccumulator(
        streamDescriptor: DestinationStream.Descriptor,
        partition: Int,
    ): InsertLoaderRequestBuilder<BigqueryInsertLoaderRequest> =
        Builder(syncManager.getStreamManager(streamDescriptor).stream)

    /** Gathers rows until the request is full. */
    private inner class Builder(private val stream: DestinationStream) :
        InsertLoaderRequestBuilder<BigqueryInsertLoaderRequest> {
        // The schema is built once per builder. rowOf uses it to decide which record properties
        // become columns and which non-string values are written as text.
        private val schema: Schema = tableSchemaOf(stream)
        // Rows are kept as newline-delimited JSON, the format the load job reads.
        private val data = ByteArrayOutputStream()
        private val archiveBatch = archive.standardInsertBatch(stream)
        private var rows = 0L

        override fun accept(
            record: DestinationRecordRaw,
            maxRequestSizeBytes: Long,
        ): InsertLoaderRequestBuilder.InsertAcceptResult<BigqueryInsertLoaderRequest> {
            // Each row gets a fresh random raw id and ends in one newline byte. A 99-byte JSON
            // object, for example, adds 100 bytes to data.
            val row =
                Jsons.writeValueAsBytes(rowOf(record, schema, uuidGenerator.v4())) +
                    '\n'.code.toByte()
            data.write(row)
            // The same bytes go to the archive batch, so the archive holds exactly the rows sent
            // to BigQuery.
            archiveBatch.append(row)
            rows++
            return if (data.size() >= maxRequestSizeBytes) finish()
            else InsertLoaderRequestBuilder.NoOutput()
        }

        // The archive batch is sealed before the request is handed out. The request then completes
        // it with the loaded count.
        override fun finish(): InsertLoaderRequestBuilder.Request<BigqueryInsertLoaderRequest> {
            archiveBatch.seal()
            // The store must already hold this stream's table under its mapped descriptor. If it
            // does not, building the request fails, and no load into an unknown table is
            // attempted.
            val table =
                checkNotNull(streamStateStore.get(stream.mappedDescriptor)) {
                    "Stream ${stream.mappedDescriptor} has no table"
                }
            // The TableId joins the config's project with the stored namespace and name. The
            // request carries a copy of the bytes gathered in data and the row count.
            return InsertLoaderRequestBuilder.Request(
                BigqueryInsertLoaderRequest(
                    bigquery,
                    config,
                    TableId.of(config.projectId, table.namespace, table.name),
                    data.toByteArray(),
                    rows,
                    archiveBatch,
                )
            )
        }
    }
}
