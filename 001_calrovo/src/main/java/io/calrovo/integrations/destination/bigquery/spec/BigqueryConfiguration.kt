/*
 * The BigQuery destination's configuration as the connector uses it.
 */
package io.calrovo.integrations.destination.bigquery.spec

import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.command.DestinationConfigurationFactory
import jakarta.inject.Singleton

/** Where and how the destination writes; see [BigquerySpecification] for each key. */
data class BigqueryConfiguration(
    val projectId: String,
    val datasetId: String,
    val datasetLocation: String,
    val credentialsJson: String?,
    val bigqueryEndpoint: String?,
    val jobProjectId: String?,
    val loadingMethod: LoadingMethodSpecification,
    val s3Archive: S3ArchiveSpecification?,
) : DestinationConfiguration()

/** Makes the [BigqueryConfiguration] of a [BigquerySpecification]. */
@Singleton
class BigqueryConfigurationFactory :
    DestinationConfigurationFactory<BigquerySpecification, BigqueryConfiguration> {
    override fun make(pojo: BigquerySpecification): BigqueryConfiguration =
        BigqueryConfiguration(
            projectId = pojo.projectId,
            datasetId = pojo.datasetId,
            datasetLocation = pojo.datasetLocation,
            credentialsJson = pojo.credentialsJson,
            bigqueryEndpoint = pojo.bigqueryEndpoint,
            jobProjectId = pojo.jobProjectId,
            loadingMethod = pojo.loadingMethod,
            s3Archive = pojo.s3Archive,
        )
}
