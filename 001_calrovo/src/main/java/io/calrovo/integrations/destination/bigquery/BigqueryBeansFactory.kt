/*
 * The BigQuery destination's beans. Each method's definition is committed beside this file
 * ($BigqueryBeansFactory$...$Definition), so the methods carry no bean annotations.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.NoCredentials
import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryOptions
import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.micronaut.context.annotation.Factory

@Factory
class BigqueryBeansFactory {
    /** The destination's configuration, as BigQuery's own type. */
    fun getConfig(config: DestinationConfiguration): BigqueryConfiguration =
        config as BigqueryConfiguration

    /** The primary client, for the config's project. */
    fun getBigqueryClient(config: BigqueryConfiguration): BigQuery =
        bigqueryClient(config, config.projectId)

    /** The client that runs jobs: for `job_project_id` when the config names it. */
    fun getJobProjectBigqueryClient(config: BigqueryConfiguration, bigquery: BigQuery): BigQuery =
        config.jobProjectId?.let { bigqueryClient(config, it) } ?: bigquery

    /** The dataset that the check writes its test table into. */
    fun getCheckNamespace(config: BigqueryConfiguration): String = config.datasetId

    /**
     * A client for [projectId]: credentials from `credentials_json`, else none against
     * `bigquery_endpoint`, else the environment's; the host from `bigquery_endpoint` when given.
     */
    private fun bigqueryClient(config: BigqueryConfiguration, projectId: String): BigQuery {
        val options = BigQueryOptions.newBuilder().setProjectId(projectId).setLocation(config.datasetLocation)
        config.bigqueryEndpoint?.let { options.setHost(it) }
        when {
            config.credentialsJson != null ->
                options.setCredentials(GoogleCredentials.fromStream(config.credentialsJson.byteInputStream()))
            config.bigqueryEndpoint != null -> options.setCredentials(NoCredentials.getInstance())
        }
        return options.build().service
    }
}
