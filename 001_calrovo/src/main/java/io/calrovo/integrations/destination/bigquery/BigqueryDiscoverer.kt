/*
 * The BigQuery destination's discover job: the tables of the config's dataset as streams.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.FieldList
import com.google.cloud.bigquery.TableDefinition
import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.load.discover.DestinationDiscoverer
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.protocol.models.v0.CalrovoCatalog
import io.calrovo.protocol.models.v0.CalrovoStream
import jakarta.inject.Singleton

/** One stream a table of the dataset: namespace the dataset, name the table. */
@Singleton
class BigqueryDiscoverer(
    private val config: BigqueryConfiguration,
    private val bigquery: BigQuery,
) : DestinationDiscoverer {
    /**
     * The catalog is built in three steps: confirm the dataset exists, list its tables, then fetch
     * each listed table by its id to read the definition and schema. Each table costs one extra
     * call.
     */
    override fun discover(): CalrovoCatalog {
        // getDataset returns null for a missing dataset. That becomes a config error before any
        // table is listed, so an empty dataset and a missing one are told apart.
        bigquery.getDataset(config.datasetId)
            ?: throw ConfigErrorException(
                "Dataset ${config.projectId}:${config.datasetId} does not exist"
            )
        val streams =
            bigquery.listTables(config.datasetId).iterateAll().map { listed ->
                val table = bigquery.getTable(listed.tableId)
                // A definition with no schema gives an empty field list, so that table becomes a
                // stream whose properties object is empty.
                val schema = table.getDefinition<TableDefinition>().schema
                CalrovoStream(
                    name = table.tableId.table,
                    namespace = config.datasetId,
                    jsonSchema = jsonSchemaOf(schema?.fields ?: FieldList.of()),
                )
            }
        // Streams keep the order in which the listing returned the tables.
        return CalrovoCatalog(streams)
    }
}
