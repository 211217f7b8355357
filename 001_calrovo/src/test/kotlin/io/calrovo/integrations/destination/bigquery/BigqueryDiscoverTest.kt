/*
 * Tests the discover command against the BigQuery client that Stubs provides. The test creates a
 * dataset with one table of many column types and one small table, runs the destination with
 * --discover and compares the CATALOG it prints. The expected schema spells out the column
 * mapping: a REQUIRED column gets a non-null type, a NULLABLE column gets ["null", type], REPEATED
 * becomes an array of non-null items, STRUCT becomes a nested object and JSON becomes an empty
 * schema, while columns named _calrovo_ are left out. A second test shows that a missing dataset
 * ends in exit code 1 with one TRACE error.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.DatasetInfo
import com.google.cloud.bigquery.Field
import com.google.cloud.bigquery.Schema
import com.google.cloud.bigquery.StandardSQLTypeName
import com.google.cloud.bigquery.StandardTableDefinition
import com.google.cloud.bigquery.TableId
import com.google.cloud.bigquery.TableInfo
import io.calrovo.cdk.util.Jsons
import java.nio.file.Path
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class BigqueryDiscoverTest {
    @TempDir lateinit var dir: Path

    /**
     * The project id must match the one the test's client creates its dataset in, and the failing
     * test's error message repeats it.
     */
    private fun config(dataset: String) =
        dir.resolve("config.json")
            .also {
                it.writeText(
                    """{"project_id":"discover","dataset_id":"$dataset","dataset_location":"US",
                   "bigquery_endpoint":"${Stubs.bigqueryEndpoint}"}"""
                )
            }
            .toString()

    @Test
    fun `discover lists the dataset's tables with their columns as JSON schemas`() {
        val bigquery = Stubs.bigquery("discover")
        bigquery.create(DatasetInfo.of("shop"))
        // The nested city field has the default NULLABLE mode, so it is expected as
        // ["null","string"] inside a nullable object.
        val nested =
            Field.newBuilder(
                    "address",
                    StandardSQLTypeName.STRUCT,
                    Field.of("city", StandardSQLTypeName.STRING),
                )
                .build()
        // id is the only REQUIRED column, so it alone is expected with a plain "integer" type.
        val columns =
            listOf(
                Field.newBuilder("id", StandardSQLTypeName.INT64)
                    .setMode(Field.Mode.REQUIRED)
                    .build(),
                Field.of("price", StandardSQLTypeName.NUMERIC),
                Field.of("ok", StandardSQLTypeName.BOOL),
                Field.of("day", StandardSQLTypeName.DATE),
                Field.of("at", StandardSQLTypeName.TIMESTAMP),
                Field.of("clock", StandardSQLTypeName.TIME),
                Field.of("doc", StandardSQLTypeName.JSON),
                Field.newBuilder("tags", StandardSQLTypeName.STRING)
                    .setMode(Field.Mode.REPEATED)
                    .build(),
                nested,
                Field.of("_calrovo_raw_id", StandardSQLTypeName.STRING),
                Field.of("_calrovo_generation_id", StandardSQLTypeName.INT64),
            )
        // Both tables land in the shop dataset, which is why each stream's namespace is expected
        // to be shop.
        bigquery.create(
            TableInfo.of(
                TableId.of("shop", "orders"),
                StandardTableDefinition.of(Schema.of(columns)),
            )
        )
        bigquery.create(
            TableInfo.of(
                TableId.of("shop", "users"),
                StandardTableDefinition.of(Schema.of(Field.of("name", StandardSQLTypeName.STRING))),
            )
        )

        // The run is discover, pointed at the shop dataset.
        val (exit, messages) = runDestination("--discover", "--config", config("shop"))

        assertEquals(0, exit)
        // Exactly one CATALOG message must be printed; streams come in table-name order, and each
        // namespace is the dataset.
        val streams = messages.single { it["type"].asText() == "CATALOG" }["catalog"]["streams"]
        assertEquals(
            listOf("orders" to "shop", "users" to "shop"),
            streams.map { it["name"].asText() to it["namespace"].asText() },
        )
        // The two _calrovo_ columns are absent from the expected properties, so discover must drop
        // them.
        val expected =
            """{"type":"object","properties":{
                 "id":{"type":"integer"},
                 "price":{"type":["null","number"]},
                 "ok":{"type":["null","boolean"]},
                 "day":{"type":["null","string"],"format":"date"},
                 "at":{"type":["null","string"],"format":"date-time"},
                 "clock":{"type":["null","string"],"format":"time"},
                 "doc":{},
                 "tags":{"type":"array","items":{"type":"string"}},
                 "address":{"type":["null","object"],"properties":{"city":{"type":["null","string"]}}}}}"""
        // Only the orders schema is compared; parsing the expected text means its whitespace and
        // line breaks don't matter.
        assertEquals(Jsons.readTree(expected), streams[0]["json_schema"])
    }

    @Test
    fun `discover of a dataset that does not exist ends in a TRACE error`() {
        val (exit, messages) = runDestination("--discover", "--config", config("nowhere"))

        assertEquals(1, exit)
        // The message names the dataset as project:dataset, here discover:nowhere.
        assertEquals(
            "Dataset discover:nowhere does not exist",
            messages.single()["trace"]["error"]["message"].asText(),
        )
    }
}
