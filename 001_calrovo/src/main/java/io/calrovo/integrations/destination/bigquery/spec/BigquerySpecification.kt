/*
 * The BigQuery destination's config as the user writes it. Keys are snake_case; loading_method is
 * chosen by its "method" ("Standard" or "GCS Staging") and s3_archive is optional.
 */
package io.calrovo.integrations.destination.bigquery.spec

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.calrovo.cdk.command.ConfigurationSpecification
import io.calrovo.cdk.command.ConfigurationSpecificationSupplier
import io.calrovo.cdk.fusion.FusionArchiveConfiguration
import io.micronaut.context.annotation.Value
import jakarta.inject.Singleton

/** The config JSON of the BigQuery destination. */
data class BigquerySpecification(
    val projectId: String,
    val datasetId: String,
    val datasetLocation: String,
    /** The service account key, as JSON text; absent against the stand-in. */
    val credentialsJson: String? = null,
    /** Root URL of the BigQuery API; the public one when absent. */
    val bigqueryEndpoint: String? = null,
    /** The project that runs the jobs, when not [projectId]. */
    val jobProjectId: String? = null,
    val loadingMethod: LoadingMethodSpecification = StandardLoadingMethodSpecification,
    val s3Archive: S3ArchiveSpecification? = null,
) : ConfigurationSpecification()

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "method")
@JsonSubTypes(
    JsonSubTypes.Type(value = StandardLoadingMethodSpecification::class, name = "Standard"),
    JsonSubTypes.Type(value = GcsStagingSpecification::class, name = "GCS Staging"),
)
sealed interface LoadingMethodSpecification

/** Rows go to BigQuery in load jobs from the connector. */
data object StandardLoadingMethodSpecification : LoadingMethodSpecification

/** Rows are staged as gzip JSONL objects in a GCS bucket, then loaded from there. */
data class GcsStagingSpecification(
    val gcsBucketName: String,
    val gcsBucketPath: String,
    val credential: GcsHmacKeySpecification,
    /** Root URL of GCS's S3-compatible API; the public one when absent. */
    val gcsEndpoint: String? = null,
    val keepFilesInGcsBucket: Boolean = false,
) : LoadingMethodSpecification

data class GcsHmacKeySpecification(val hmacKeyAccessId: String, val hmacKeySecret: String)

/** The Fusion S3 archive's bucket and credentials. */
data class S3ArchiveSpecification(
    override val bucket: String,
    override val pathPrefix: String = "",
    val region: String,
    /** Root URL of the S3 API; AWS's when absent. */
    val endpoint: String? = null,
    val accessKeyId: String,
    val secretAccessKey: String,
) : FusionArchiveConfiguration

/** Supplies the [BigquerySpecification] of the config JSON. */
@Singleton
class BigquerySpecificationSupplier(@Value("\${calrovo.connector.config.json}") json: String) :
    ConfigurationSpecificationSupplier<BigquerySpecification>(
        BigquerySpecification::class.java,
        json,
    )
