/*
 * BigQuery GCS staging: records are staged as gzip JSONL objects (one a batch) in the staging
 * bucket, and each completed object is one load job from gs://bucket/key into the stream's table
 * (its temporary table under overwrite); the object is then archived and deleted unless the
 * config keeps it.
 */
package io.calrovo.integrations.destination.bigquery.write.bulk_loader

import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryException
import com.google.cloud.bigquery.FormatOptions
import com.google.cloud.bigquery.JobInfo
import com.google.cloud.bigquery.JobStatistics
import com.google.cloud.bigquery.LoadJobConfiguration
import com.google.cloud.bigquery.Schema
import com.google.cloud.bigquery.TableId
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.file.gcs.GcsBlob
import io.calrovo.cdk.load.file.gcs.GcsClient
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableName
import io.calrovo.cdk.load.util.UUIDGenerator
import io.calrovo.cdk.load.write.StreamStateStore
import io.calrovo.cdk.load.write.db.BulkLoader
import io.calrovo.cdk.load.write.db.BulkLoaderFactory
import io.calrovo.cdk.load.write.object_storage.ObjectLoader
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.destination.bigquery.copy.BigqueryS3Copy
import io.calrovo.integrations.destination.bigquery.rowOf
import io.calrovo.integrations.destination.bigquery.tableSchemaOf
import io.micronaut.context.annotation.Requires
import jakarta.inject.Named
import jakarta.inject.Singleton
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Formats records as the rows of their table, for staging. */
@Singleton
@Requires(condition = BigqueryConfiguredForBulkLoad::class)
class BigqueryObjectLoader(
    private val config: BigqueryBulkLoadConfiguration,
    private val uuidGenerator: UUIDGenerator,
) : ObjectLoader {
    /**
     * Holds one table schema per stream, computed on a stream's first record and reused for every
     * later record.
     */
    private val schemas = ConcurrentHashMap<DestinationStream.Descriptor, Schema>()

    /**
     * Up to two uploads run at once, and parts may reserve up to a fifth of memory.
     */
    override val numUploadWorkers: Int = 2
    override val maxMemoryRatioReservedForParts: Double = 0.2
    /**
     * Object and part sizes come from the bulk load configuration, at 200 MiB and 10 MiB.
     */
    override val objectSizeBytes: Long = config.objectStorageUploadConfiguration.fileSizeBytes
    override val partSizeBytes: Long = config.objectStorageUploadConfiguration.uploadPartSizeBytes

    override fun format(record: DestinationRecordRaw): ByteArray {
        val schema =
            schemas.getOrPut(record.stream.mappedDescriptor) { tableSchemaOf(record.stream) }
        // Each row gets a fresh v4 UUID. The trailing newline makes the object newline-delimited
        // JSON, one row per line, which is the format the load job reads.
        return Jsons.writeValueAsBytes(rowOf(record, schema, uuidGenerator.v4())) +
            '\n'.code.toByte()
    }
}

@Singleton
@Requires(condition = BigqueryConfiguredForBulkLoad::class)
class BigqueryBulkLoaderFactory(
    private val config: BigqueryBulkLoadConfiguration,
    @Named("jobProjectBigquery") private val bigquery: BigQuery,
    private val streamStateStore: StreamStateStore<TableName>,
    private val gcsClient: GcsClient,
    private val archive: BigqueryS3Copy,
) : BulkLoaderFactory<StreamKey, GcsBlob> {
    /**
     * Loads run one at a time.
     */
    override val maxNumConcurrentLoads: Int = 1

    override fun create(key: StreamKey, partition: Int): BulkLoader<GcsBlob> =
        object : BulkLoader<GcsBlob> {
            override suspend fun load(remoteObject: GcsBlob) {
                // The table is the one the stream loader's start recorded: the final table, or the
                // temporary table under overwrite. The load fails if start has not run.
                val table =
                    checkNotNull(streamStateStore.get(key.stream)) {
                        "Stream ${key.stream} has no table"
                    }
                val source = "gs://${remoteObject.storageConfig.gcsBucketName}/${remoteObject.key}"
                // CREATE_NEVER needs the table to exist already, which start ensures. WRITE_APPEND
                // adds rows alongside those of earlier batches.
                val load =
                    LoadJobConfiguration.newBuilder(
                            TableId.of(
                                config.bigqueryConfiguration.projectId,
                                table.namespace,
                                table.name,
                            ),
                            source,
                            FormatOptions.json(),
                        )
                        .setWriteDisposition(JobInfo.WriteDisposition.WRITE_APPEND)
                        .setCreateDisposition(JobInfo.CreateDisposition.CREATE_NEVER)
                        .build()
                // waitFor blocks, so the job runs on the IO dispatcher.
                val loaded =
                    withContext(Dispatchers.IO) {
                        val job = bigquery.create(JobInfo.of(load)).waitFor()
                        // A failed job throws here. The archive copy and the delete that follow
                        // are skipped, so the object stays in the bucket.
                        job.status.error?.let {
                            throw BigQueryException(
                                0,
                                "Load of $source into ${table.name} failed: ${it.message}",
                            )
                        }
                        // BigQuery's count of loaded rows becomes the archive's loaded record
                        // count.
                        job.getStatistics<JobStatistics.LoadStatistics>().outputRows
                    }
                // The object is archived before it is deleted, so it still exists for the
                // download. If archiving throws, the delete is skipped.
                archive.copyCompletedGcsObject(gcsClient, remoteObject, key.stream, loaded)
                // Without keepFilesInGcsBucket, each loaded and archived object is deleted.
                if (!config.keepFilesInGcsBucket) gcsClient.delete(remoteObject)
            }
        }
}
