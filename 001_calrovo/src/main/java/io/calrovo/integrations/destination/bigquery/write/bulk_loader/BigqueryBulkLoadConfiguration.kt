/*
 * GCS staging: the loading method that stages records as gzip JSONL objects in a GCS bucket, which
 * BigQuery then loads from gs://bucket/key.
 */
package io.calrovo.integrations.destination.bigquery.write.bulk_loader

import io.calrovo.cdk.load.command.aws.AWSAccessKeyConfiguration
import io.calrovo.cdk.load.command.aws.AWSAccessKeyConfigurationProvider
import io.calrovo.cdk.load.command.aws.AWSArnRoleConfiguration
import io.calrovo.cdk.load.command.aws.AWSArnRoleConfigurationProvider
import io.calrovo.cdk.load.command.gcs.GcsClientConfiguration
import io.calrovo.cdk.load.command.gcs.GcsClientConfigurationProvider
import io.calrovo.cdk.load.command.object_storage.JsonFormatConfiguration
import io.calrovo.cdk.load.command.object_storage.ObjectStorageCompressionConfiguration
import io.calrovo.cdk.load.command.object_storage.ObjectStorageCompressionConfigurationProvider
import io.calrovo.cdk.load.command.object_storage.ObjectStorageFormatConfiguration
import io.calrovo.cdk.load.command.object_storage.ObjectStorageFormatConfigurationProvider
import io.calrovo.cdk.load.command.object_storage.ObjectStoragePathConfiguration
import io.calrovo.cdk.load.command.object_storage.ObjectStoragePathConfigurationProvider
import io.calrovo.cdk.load.command.object_storage.ObjectStorageUploadConfiguration
import io.calrovo.cdk.load.command.object_storage.ObjectStorageUploadConfigurationProvider
import io.calrovo.cdk.load.command.s3.S3BucketConfiguration
import io.calrovo.cdk.load.command.s3.S3BucketConfigurationProvider
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.spec.GcsStagingSpecification
import io.micronaut.context.condition.Condition
import io.micronaut.context.condition.ConditionContext
import java.io.BufferedOutputStream
import java.util.zip.GZIPOutputStream

/** The staging bucket of a GCS Staging config, as the object storage toolkit asks for it. */
class BigqueryBulkLoadConfiguration(val bigqueryConfiguration: BigqueryConfiguration) :
    ObjectStoragePathConfigurationProvider,
    ObjectStorageFormatConfigurationProvider,
    ObjectStorageCompressionConfigurationProvider<BufferedOutputStream>,
    ObjectStorageUploadConfigurationProvider,
    AWSAccessKeyConfigurationProvider,
    AWSArnRoleConfigurationProvider,
    GcsClientConfigurationProvider,
    S3BucketConfigurationProvider {
    /**
     * This class is valid only for GCS Staging configs. The cast throws for any other loading
     * method.
     */
    private val staging = bigqueryConfiguration.loadingMethod as GcsStagingSpecification

    /** Whether staged objects stay in the bucket once loaded. */
    val keepFilesInGcsBucket: Boolean = staging.keepFilesInGcsBucket

    /**
     * Staged object keys start with the bucket path from the config.
     */
    override val objectStoragePathConfiguration =
        ObjectStoragePathConfiguration(staging.gcsBucketPath)
    override val objectStorageFormatConfiguration: ObjectStorageFormatConfiguration =
        JsonFormatConfiguration
    /**
     * Objects get the "gz" extension. The toolkit's stream is gzip-compressed and wrapped in a
     * buffer.
     */
    override val objectStorageCompressionConfiguration =
        ObjectStorageCompressionConfiguration("gz") { BufferedOutputStream(GZIPOutputStream(it)) }
    /**
     * Objects are uploaded in 10 MiB parts and close at about 200 MiB, so one object takes up to
     * 20 parts.
     */
    override val objectStorageUploadConfiguration =
        ObjectStorageUploadConfiguration(FILE_SIZE_BYTES, PART_SIZE_BYTES)
    /**
     * GCS's S3-compatible API takes HMAC keys in place of an AWS access key pair, so the staging
     * credential fills both fields.
     */
    override val awsAccessKeyConfiguration =
        AWSAccessKeyConfiguration(
            staging.credential.hmacKeyAccessId,
            staging.credential.hmacKeySecret,
        )
    /**
     * No role is assumed, so only the HMAC key is used.
     */
    override val awsArnRoleConfiguration = AWSArnRoleConfiguration(null)
    override val gcsClientConfiguration =
        GcsClientConfiguration(
            staging.gcsBucketName,
            staging.gcsBucketPath,
            staging.credential.hmacKeyAccessId,
            staging.credential.hmacKeySecret,
            staging.gcsEndpoint,
        )
    /**
     * The bucket is reached through the S3 client with region "auto" and the config's GCS
     * endpoint. A null endpoint leaves the client's default in place.
     */
    override val s3BucketConfiguration =
        S3BucketConfiguration(staging.gcsBucketName, "auto", staging.gcsEndpoint)

    companion object {
        // 200 × 1024 × 1024 = 209,715,200 bytes per staged object.
        const val FILE_SIZE_BYTES = 200L * 1024 * 1024
        // 10 × 1024 × 1024 = 10,485,760 bytes per upload part.
        const val PART_SIZE_BYTES = 10L * 1024 * 1024
    }
}

/** True when the config's loading method is GCS Staging. */
class BigqueryConfiguredForBulkLoad : Condition {
    /**
     * A missing property becomes null and does not match. Standard configs, and configs with no
     * loading_method, therefore never enable GCS staging.
     */
    override fun matches(context: ConditionContext<*>): Boolean =
        context
            .getProperty("calrovo.connector.config.loading-method.method", String::class.java)
            .orElse(null) == "GCS Staging"
}
