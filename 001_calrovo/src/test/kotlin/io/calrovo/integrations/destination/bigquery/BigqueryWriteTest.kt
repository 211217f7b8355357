/*
 * Runs the BigQuery destination end to end against the local servers in Stubs. It feeds the
 * destination JSON messages on stdin and reads the resulting tables back through a BigQuery client
 * for project `write`. Each test writes its config and catalog into a temporary directory through
 * file. The helper write sends one fixed sequence of records, state and stream-complete messages
 * around a variable list of user names. Tables made by one run stay on the shared servers, so the
 * first test's second write sees the first one's rows. The last test skips the runner and submits
 * one load request directly to exercise its row-count check.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.DatasetInfo
import com.google.cloud.bigquery.Field
import com.google.cloud.bigquery.FieldValueList
import com.google.cloud.bigquery.Schema
import com.google.cloud.bigquery.StandardSQLTypeName
import com.google.cloud.bigquery.StandardTableDefinition
import com.google.cloud.bigquery.TableId
import com.google.cloud.bigquery.TableInfo
import io.calrovo.cdk.load.command.Append
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.command.NamespaceMapper
import io.calrovo.cdk.load.data.StringType
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.destination.bigquery.copy.DisabledBigqueryS3Copy
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.spec.StandardLoadingMethodSpecification
import java.nio.file.Path
import kotlin.io.path.writeText
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class BigqueryWriteTest {
    /**
     * JUnit injects the temporary directory; config.json and catalog.json are rewritten in it on
     * every call, so the latest call wins.
     */
    @TempDir lateinit var dir: Path

    /**
     * Client for project `write`, the same project_id the config gives the destination, so it sees
     * the tables the destination creates.
     */
    private val bigquery = Stubs.bigquery("write")

    /**
     * Writes text to name inside dir and returns the path as a string, the form the runner's
     * --config and --catalog flags take.
     */
    private fun file(name: String, text: String) =
        dir.resolve(name).also { it.writeText(text) }.toString()

    /**
     * Config aimed at the local BigQuery endpoint; dataset fills dataset_id, `shop` for writes and
     * `checked` for the check.
     */
    private fun config(dataset: String) =
        file(
            "config.json",
            """{"project_id":"write","dataset_id":"$dataset","dataset_location":"US","bigquery_endpoint":"${Stubs.bigqueryEndpoint}"}""",
        )

    /**
     * Two streams in namespace shop: orders is appended and covers integer, number, boolean, date,
     * date-time, time, nullable string, array, object and oneOf properties; users is overwritten,
     * with generation_id and minimum_generation_id both 2.
     */
    private val catalog =
        """{"streams":[
            {"stream":{"name":"orders","namespace":"shop","json_schema":{"type":"object","properties":{
               "id":{"type":"integer"},"total":{"type":"number"},"paid":{"type":"boolean"},"day":{"type":"string","format":"date"},
               "at":{"type":"string","format":"date-time"},"clock":{"type":"string","format":"time"},"note":{"type":["null","string"]},
               "items":{"type":"array","items":{"type":"string"}},"address":{"type":"object","properties":{"city":{"type":"string"}}},
               "any":{"oneOf":[{"type":"string"},{"type":"integer"}]}}}},
             "sync_mode":"incremental","destination_sync_mode":"append","generation_id":1,"sync_id":5},
            {"stream":{"name":"users","namespace":"shop","json_schema":{"type":"object","properties":{"name":{"type":"string"}}}},
             "sync_mode":"full_refresh","destination_sync_mode":"overwrite","generation_id":2,"minimum_generation_id":2,"sync_id":5}]}"""

    /**
     * Every record carries the same emitted_at and namespace shop, so only the stream and the data
     * vary.
     */
    private fun record(stream: String, data: String) =
        """{"type":"RECORD","record":{"namespace":"shop","stream":"$stream","emitted_at":1700000000000,"data":$data}}"""

    /**
     * Per-stream state whose value holds a non-ASCII character; write checks that it comes back
     * unchanged in every printed message.
     */
    private fun state(stream: String) =
        """{"type":"STATE","state":{"type":"STREAM","stream":{"stream_descriptor":{"name":"$stream","namespace":"shop"},"stream_state":{"s":"Zoë"}}}}"""

    /**
     * Marks a stream COMPLETE; write sends one for each stream after both state messages.
     */
    private fun complete(stream: String) =
        """{"type":"TRACE","trace":{"type":"STREAM_STATUS","emitted_at":1,"stream_status":{"stream_descriptor":{"name":"$stream","namespace":"shop"},"status":"COMPLETE"}}}"""

    /**
     * Reads the table's schema first because listTableData, given a schema, returns rows whose
     * values can be fetched by column name, as in row["id"].
     */
    private fun rows(table: String): List<FieldValueList> {
        val schema =
            bigquery
                .getTable(TableId.of("shop", table))
                .getDefinition<StandardTableDefinition>()
                .schema
        return bigquery.listTableData(TableId.of("shop", table), schema).iterateAll().toList()
    }

    /**
     * Sends two orders records, the orders state, one users record per name, the users state and
     * both COMPLETE traces. Returns each printed state as stream:record_count, so write("Ann",
     * "Bo") gives orders:2 and users:2.
     */
    private fun write(vararg users: String): List<String> {
        val input =
            listOf(
                record(
                    "orders",
                    """{"id":1,"total":12.5,"paid":true,"day":"2024-01-02","at":"2024-01-02T03:04:05Z","clock":"10:11:12",
                    "note":null,"items":["a","b"],"address":{"city":"Oslo"},"any":7}"""
                        .replace("\n", ""),
                ),
                record("orders", """{"id":2,"total":3,"paid":false,"note":"n","any":"x"}"""),
                state("orders"),
            ) +
                users.map { record("users", """{"name":"$it"}""") } +
                listOf(state("users"), complete("orders"), complete("users"))
        val (exit, messages) =
            runDestination(
                "--write",
                "--config",
                config("shop"),
                "--catalog",
                file("catalog.json", catalog),
                stdin = input.joinToString("\n"),
            )
        // The message list becomes the failure text, so a non-zero exit shows what the destination
        // printed.
        assertEquals(0, exit, messages.toString())
        // Every printed message must be a state carrying Zoë. runDestination captures stdout
        // through a US-ASCII stream, so the ë survives only if it is written in ASCII form.
        messages.forEach { assertEquals("Zoë", it["state"]["stream"]["stream_state"]["s"].asText()) }
        return messages.map {
            "${it["state"]["stream"]["stream_descriptor"]["name"].asText()}:${it["state"]["destination_stats"]["record_count"].asInt()}"
        }
    }

    @Test
    fun `a write loads both streams with their types, appends to one and overwrites the other`() {
        // First run: orders stores 2 rows and users stores Ann and Bo, reported in the order their
        // state messages were sent.
        assertEquals(listOf("orders:2", "users:2"), write("Ann", "Bo"))

        val schema =
            bigquery
                .getTable(TableId.of("shop", "orders"))
                .getDefinition<StandardTableDefinition>()
                .schema!!
        // Ten data columns come first in catalog order, then four meta columns; items, address and
        // the oneOf any all become JSON, and the nullable note becomes STRING.
        assertEquals(
            listOf(
                "INT64",
                "NUMERIC",
                "BOOL",
                "DATE",
                "TIMESTAMP",
                "TIME",
                "STRING",
                "JSON",
                "JSON",
                "JSON",
                "STRING",
                "TIMESTAMP",
                "JSON",
                "INT64",
            ),
            schema.fields.map { it.type.standardType.name },
        )
        // The meta columns are the last four, after every catalog property.
        assertEquals(META_COLUMNS, schema.fields.map { it.name }.takeLast(4))
        // The expected at, 1704164645000000, is 2024-01-02T03:04:05Z in microseconds: 1704153600 s
        // for the day plus 11045 s for 03:04:05, times 10^6. NUMERIC total reads back as the
        // string 12.5, and the generation id column holds the orders stream's generation_id, 1.
        val first = rows("orders").first()
        assertEquals(
            listOf<Any?>(
                1L,
                "12.5",
                true,
                "2024-01-02",
                1704164645000000L,
                "10:11:12",
                true,
                """["a","b"]""",
                """{"city":"Oslo"}""",
                "7",
                1L,
            ),
            listOf(
                first["id"].longValue,
                first["total"].stringValue,
                first["paid"].booleanValue,
                first["day"].stringValue,
                first["at"].timestampValue,
                first["clock"].stringValue,
                first["note"].isNull,
                first["items"].stringValue,
                first["address"].stringValue,
                first["any"].stringValue,
                first["_calrovo_generation_id"].longValue,
            ),
        )

        // Second run with one user: orders again reports 2, while users reports 1.
        assertEquals(listOf("orders:2", "users:1"), write("Cy"))
        // Append keeps the first run's rows, so the ids repeat as 1, 2, 1, 2.
        assertEquals(listOf(1L, 2L, 1L, 2L), rows("orders").map { it["id"].longValue })
        // Overwrite leaves only the second run's user.
        assertEquals(listOf("Cy"), rows("users").map { it["name"].stringValue })
        // The users table's counterpart named with TEMPORARY_TABLE_SUFFIX does not exist after the
        // overwrite.
        assertEquals(null, bigquery.getTable(TableId.of("shop", "users$TEMPORARY_TABLE_SUFFIX")))
    }

    @Test
    fun `the check writes one record and leaves no table, and a dedup stream is refused`() {
        // The check against dataset checked must exit 0 and print exactly one message, a SUCCEEDED
        // connection status.
        val (exit, messages) = runDestination("--check", "--config", config("checked"))
        assertEquals(
            0 to "SUCCEEDED",
            exit to messages.single()["connection_status"]["status"].asText(),
        )
        // The dataset holds no tables afterwards, so whatever table the check wrote to is gone.
        assertEquals(
            emptyList<String>(),
            bigquery.listTables("checked").iterateAll().map { it.tableId.table },
        )

        // Same catalog with users switched to append_dedup and no stdin; the run must be refused.
        val (dedupExit, dedup) =
            runDestination(
                "--write",
                "--config",
                config("shop"),
                "--catalog",
                file("catalog.json", catalog.replace("\"overwrite\"", "\"append_dedup\"")),
            )
        // The refusal shows as exit code 1 and a single trace whose error has failure_type
        // config_error.
        assertEquals(1, dedupExit)
        assertEquals("config_error", dedup.single()["trace"]["error"]["failure_type"].asText())
    }

    @Test
    fun `a load job that stores another count of rows than it was sent fails`() {
        // Creates dataset counts and table t, with one INT64 id column, in the client's project
        // write, so the load has a target.
        bigquery.create(DatasetInfo.of("counts"))
        val table = TableId.of("write", "counts", "t")
        bigquery.create(
            TableInfo.of(
                table,
                StandardTableDefinition.of(Schema.of(Field.of("id", StandardSQLTypeName.INT64))),
            )
        )
        // Configuration for project write and dataset counts on the local endpoint, using the
        // standard loading method.
        val config =
            BigqueryConfiguration(
                "write",
                "counts",
                "US",
                null,
                Stubs.bigqueryEndpoint,
                null,
                StandardLoadingMethodSpecification,
                null,
            )
        // Batch from DisabledBigqueryS3Copy, passed to the request as its last argument.
        val archive =
            DisabledBigqueryS3Copy()
                .standardInsertBatch(
                    DestinationStream(
                        "counts", "t", Append, StringType, Jsons.createObjectNode(), 0, 0, 0,
                        NamespaceMapper(),
                    )
                )
        // The payload has two newline-separated JSON rows, but 3 is passed as the count sent, so
        // the stored count cannot match.
        val request =
            BigqueryInsertLoaderRequest(
                bigquery,
                config,
                table,
                "{\"id\":1}\n{\"id\":2}\n".toByteArray(),
                3,
                archive,
            )

        // submit is suspending, hence runBlocking; the message names the stored count 2, the table
        // t and the sent count 3.
        val e = assertThrows<IllegalStateException> { runBlocking { request.submit() } }
        assertEquals("BigQuery loaded 2 rows into t of the 3 sent", e.message)
    }
}
