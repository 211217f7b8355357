/*
 * The BigQuery destination's beans. Each method's definition is committed beside this file
 * ($BigqueryBeansFactory$...$Definition), so the methods carry no bean annotations.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.NoCredentials
import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryOptions
import com.google.cloud.bigquery.TableId
import io.calrovo.cdk.load.check.DestinationCheckerSync
import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableCatalog
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableName
import io.calrovo.cdk.load.state.SyncManager
import io.calrovo.cdk.load.task.DestinationTaskLauncher
import io.calrovo.cdk.load.write.DestinationWriter
import io.calrovo.cdk.load.write.StreamStateStore
import io.calrovo.integrations.destination.bigquery.copy.BigqueryS3Copy
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.write.bulk_loader.BigqueryBulkLoadConfiguration
import io.micronaut.context.annotation.Factory
import jakarta.inject.Singleton
import java.io.InputStream

@Factory
class BigqueryBeansFactory {
    /** The destination's configuration, as BigQuery's own type. */
    fun getConfig(config: DestinationConfiguration): BigqueryConfiguration =
        config as BigqueryConfiguration

    /** The staging bucket and its key, under GCS Staging. */
    fun getBulkLoadConfig(config: BigqueryConfiguration): BigqueryBulkLoadConfiguration =
        BigqueryBulkLoadConfiguration(config)

    /** The primary client, for the config's project. */
    fun getBigqueryClient(config: BigqueryConfiguration): BigQuery =
        bigqueryClient(config, config.projectId)

    /** The client that runs jobs: for `job_project_id` when the config names it. */
    fun getJobProjectBigqueryClient(config: BigqueryConfiguration, bigquery: BigQuery): BigQuery =
        config.jobProjectId?.let { bigqueryClient(config, it) } ?: bigquery

    /** The dataset that the check writes its test table into. */
    fun getCheckNamespace(config: BigqueryConfiguration): String = config.datasetId

    /**
     * The table of each stream: its namespace (the config's dataset when it has none) and name, in
     * the characters BigQuery allows.
     */
    @Singleton
    fun getTableCatalog(catalog: DestinationCatalog, config: BigqueryConfiguration): TableCatalog =
        TableCatalog(
            catalog.streams.associate {
                it.mappedDescriptor to tableNameOf(it.mappedDescriptor, config)
            }
        )

    fun getWriter(
        bigquery: BigQuery,
        jobProjectBigquery: BigQuery,
        config: BigqueryConfiguration,
        names: TableCatalog,
        streamStateStore: StreamStateStore<TableName>,
        catalog: DestinationCatalog,
        archive: BigqueryS3Copy,
        syncManager: SyncManager,
    ): DestinationWriter =
        BigqueryWriter(
            bigquery,
            jobProjectBigquery,
            config,
            names,
            streamStateStore,
            catalog,
            archive,
        )

    /** The check: the test record lands in its table, which is then dropped. */
    fun getChecker(
        catalog: DestinationCatalog,
        stdinPipe: InputStream,
        taskLauncher: DestinationTaskLauncher,
        syncManager: SyncManager,
    ): DestinationCheckerSync<BigqueryConfiguration> {
        fun tableId(config: BigqueryConfiguration, stream: DestinationStream) =
            tableNameOf(stream.mappedDescriptor, config).let {
                TableId.of(config.projectId, it.namespace, it.name)
            }
        return DestinationCheckerSync(
            catalog,
            stdinPipe,
            taskLauncher,
            syncManager,
            confirm = { config, stream ->
                val rows =
                    getBigqueryClient(config)
                        .listTableData(tableId(config, stream))
                        .iterateAll()
                        .count()
                check(rows == 1) {
                    "The check's table holds $rows rows instead of its 1 test record"
                }
            },
            drop = { config, stream -> getBigqueryClient(config).delete(tableId(config, stream)) },
        )
    }

    private fun tableNameOf(stream: DestinationStream.Descriptor, config: BigqueryConfiguration) =
        TableName(columnName(stream.namespace ?: config.datasetId), columnName(stream.name))

    /**
     * A client for [projectId]: credentials from `credentials_json`, else none against
     * `bigquery_endpoint`, else the environment's; the host from `bigquery_endpoint` when given.
     */
    private fun bigqueryClient(config: BigqueryConfiguration, projectId: String): BigQuery {
        val options =
            BigQueryOptions.newBuilder().setProjectId(projectId).setLocation(config.datasetLocation)
        config.bigqueryEndpoint?.let { options.setHost(it) }
        when {
            config.credentialsJson != null ->
                options.setCredentials(
                    GoogleCredentials.fromStream(config.credentialsJson.byteInputStream())
                )
            config.bigqueryEndpoint != null -> options.setCredentials(NoCredentials.getInstance())
        }
        return options.build().service
    }
}
