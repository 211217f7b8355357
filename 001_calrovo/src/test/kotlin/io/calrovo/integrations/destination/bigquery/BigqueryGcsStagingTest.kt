/*
 * Tests GCS staging: the destination writes gzip JSON-lines objects to a bucket on the
 * S3-compatible blob store from Stubs, reached through gcs_endpoint with an HMAC key, and loads
 * them into the lake.events table. The PER_CLASS lifecycle lets the non-static @BeforeAll create
 * the bucket once, and the tests share both that bucket and the table, so the second run in the
 * first test adds to the rows of its first run. The check test covers a right and a wrong secret.
 * The last test drives ObjectLoaderPartFormatter directly to show how records become parts of one
 * object.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.StandardTableDefinition
import com.google.cloud.bigquery.TableId
import io.calrovo.cdk.load.command.Append
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.command.NamespaceMapper
import io.calrovo.cdk.load.data.StringType
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.pipeline.FinalOutput
import io.calrovo.cdk.load.pipeline.IntermediateOutput
import io.calrovo.cdk.load.pipeline.NoOutput
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartFormatter
import io.calrovo.cdk.load.write.object_storage.ObjectLoader
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.spec.GcsHmacKeySpecification
import io.calrovo.integrations.destination.bigquery.spec.GcsStagingSpecification
import io.calrovo.integrations.destination.bigquery.write.bulk_loader.BigqueryBulkLoadConfiguration
import io.calrovo.protocol.models.v0.CalrovoRecordMessage
import java.nio.file.Path
import java.util.zip.GZIPInputStream
import kotlin.io.path.writeText
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.io.TempDir

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BigqueryGcsStagingTest {
    @TempDir lateinit var dir: Path

    /**
     * Created once for the class instance, which PER_CLASS shares across all tests.
     */
    private val bigquery = Stubs.bigquery("staging")

    @BeforeAll
    fun bucket() {
        // A null location lets the blob store use its default.
        Stubs.s3.blobStore.createContainerInLocation(null, "staging-bucket")
    }

    private fun file(name: String, text: String) =
        dir.resolve(name).also { it.writeText(text) }.toString()

    /**
     * extra is appended inside loading_method after the credential, for example the keep-files
     * flag, and secret lets the check test supply a wrong one.
     */
    private fun config(extra: String = "", secret: String = "stub-secret-key") =
        file(
            "config.json",
            """{"project_id":"staging","dataset_id":"lake","dataset_location":"US","bigquery_endpoint":"${Stubs.bigqueryEndpoint}",
            "loading_method":{"method":"GCS Staging","gcs_bucket_name":"staging-bucket","gcs_bucket_path":"calrovo","gcs_endpoint":"http://127.0.0.1:${Stubs.s3Port}",
            "credential":{"hmac_key_access_id":"stub-access-key","hmac_key_secret":"$secret"}$extra}}""",
        )

    private val catalog =
        """{"streams":[{"stream":{"name":"events","namespace":"lake","json_schema":{"type":"object","properties":{"id":{"type":"integer"},"at":{"type":"string","format":"date-time"}}}},
            "sync_mode":"incremental","destination_sync_mode":"append","generation_id":1}]}"""

    /**
     * One RECORD per id, then a state with n equal to the id count, then COMPLETE; the raw string
     * starts with a newline, so the state opens its own line.
     */
    private fun input(vararg ids: Int) =
        ids.joinToString("\n") {
            """{"type":"RECORD","record":{"namespace":"lake","stream":"events","emitted_at":1700000000000,"data":{"id":$it,"at":"2024-01-02T03:04:05Z"}}}"""
        } +
            """
            {"type":"STATE","state":{"type":"STREAM","stream":{"stream_descriptor":{"name":"events","namespace":"lake"},"stream_state":{"n":${ids.size}}}}}
            {"type":"TRACE","trace":{"type":"STREAM_STATUS","emitted_at":1,"stream_status":{"stream_descriptor":{"name":"events","namespace":"lake"},"status":"COMPLETE"}}}"""

    /**
     * Lists the bucket recursively and keeps only blobs, giving their full keys.
     */
    private fun staged() =
        Stubs.s3.blobStore
            .list(
                "staging-bucket",
                org.jclouds.blobstore.options.ListContainerOptions.Builder.recursive(),
            )
            .filter { it.type.name == "BLOB" }
            .map { it.name }

    /**
     * The table's schema is passed to listTableData so that each row's value can be fetched by the
     * column name id.
     */
    private fun ids(): List<Long> {
        val schema =
            bigquery
                .getTable(TableId.of("lake", "events"))
                .getDefinition<StandardTableDefinition>()
                .schema
        return bigquery.listTableData(TableId.of("lake", "events"), schema).iterateAll().map {
            it["id"].longValue
        }
    }

    @Test
    fun `a staged write loads each object from the bucket and deletes it unless kept`() {
        // The first run loads ids 1 to 3 with default settings, which delete staged objects.
        val (exit, messages) =
            runDestination(
                "--write",
                "--config",
                config(),
                "--catalog",
                file("catalog.json", catalog),
                stdin = input(1, 2, 3),
            )
        assertEquals(0, exit, messages.toString())
        // Only the state is printed, and its destination count of 3 matches the three records.
        assertEquals(3, messages.single()["state"]["destination_stats"]["record_count"].asInt())
        assertEquals(listOf(1L, 2L, 3L), ids())
        // The bucket is empty after the load, so every staged object was deleted.
        assertEquals(emptyList<String>(), staged())

        // The second run keeps its object and, since it appends to the same table, adds id 4 to
        // the three rows of the first run.
        val (keptExit, _) =
            runDestination(
                "--write",
                "--config",
                config(""","keep_files_in_gcs_bucket":true"""),
                "--catalog",
                file("catalog.json", catalog),
                stdin = input(4),
            )
        assertEquals(0, keptExit)
        assertEquals(listOf(1L, 2L, 3L, 4L), ids())
        // The one kept object sits under the configured bucket path, then namespace and stream,
        // with a hex-and-dash name ending in .jsonl.gz.
        assertTrue(
            staged().single().matches(Regex("calrovo/lake/events/[0-9a-f-]+\\.jsonl\\.gz")),
            staged().toString(),
        )
    }

    @Test
    fun `the check succeeds with the HMAC key and fails with a wrong secret`() {
        // With the right HMAC key the check prints one connection status, SUCCEEDED.
        assertEquals(
            "SUCCEEDED",
            runDestination("--check", "--config", config())
                .second
                .single()["connection_status"]["status"]
                .asText(),
        )
        // With a wrong secret the check exits with 1 and reports FAILED.
        val (exit, messages) = runDestination("--check", "--config", config(secret = "wrong"))
        assertEquals(
            1 to "FAILED",
            exit to messages.single()["connection_status"]["status"].asText(),
        )
    }

    @Test
    fun `records are split into gzip parts of the part size until the object reaches its size`():
        Unit = runBlocking {
        // A staging configuration whose bucket path prefix/ becomes the start of every object key;
        // the formatter never uploads, so the bucket and credential go unused here.
        val bulk =
            BigqueryBulkLoadConfiguration(
                BigqueryConfiguration(
                    "p",
                    "d",
                    "US",
                    null,
                    null,
                    null,
                    GcsStagingSpecification("b", "prefix/", GcsHmacKeySpecification("i", "s")),
                    null,
                )
            )
        // The object is capped at 100,000 bytes and parts at 64 bytes; format writes each record
        // as its JSON text plus a newline, without compression.
        val loader =
            object : ObjectLoader {
                override val numUploadWorkers = 1
                override val maxMemoryRatioReservedForParts = 0.1
                override val objectSizeBytes = 100_000L
                override val partSizeBytes = 64L

                override fun format(record: DestinationRecordRaw) =
                    (record.rawData.data.toString() + "\n").toByteArray()
            }
        // The part size of 64 is passed to the formatter directly as well.
        val formatter = ObjectLoaderPartFormatter(bulk, bulk, bulk, loader, partSizeBytes = 64)
        val stream =
            DestinationStream(
                "ns", "s", Append, StringType, Jsons.createObjectNode(), 0, 0, 0, NamespaceMapper()
            )
        // start opens a new object and gives its key, prefix/ns/s/ followed by a hex-and-dash name
        // ending in .jsonl.gz.
        var state = formatter.start(StreamKey(stream.mappedDescriptor), 0)
        assertTrue(
            state.key.objectKey.matches(Regex("prefix/ns/s/[0-9a-f-]+\\.jsonl\\.gz")),
            state.key.objectKey,
        )
        val parts = mutableListOf<ObjectLoaderPartFormatter.FormattedPart>()
        var records = 0
        var inputBytes = 0L
        // Feeds records until the formatter gives back a final part.
        while (parts.lastOrNull()?.isFinal != true) {
            // A random UUID pad makes each record differ, so gzip cannot shrink the stream much
            // and parts keep filling.
            val data =
                Jsons.readTree("""{"id":${++records},"pad":"${java.util.UUID.randomUUID()}"}""")
            // Counts the bytes that format produces, the JSON text plus a newline, before
            // compression.
            inputBytes += data.toString().length + 1
            // NoOutput keeps the same object going; IntermediateOutput yields a finished part and
            // the next state; FinalOutput yields the last part and ends the loop.
            when (
                val result =
                    formatter.accept(
                        DestinationRecordRaw(
                            stream,
                            CalrovoRecordMessage(stream = "s", data = data, emittedAt = 0),
                            0,
                        ),
                        state,
                    )
            ) {
                is NoOutput -> state = result.nextState
                is IntermediateOutput -> parts.add(result.output).also { state = result.nextState }
                is FinalOutput -> parts.add(result.output)
            }
        }

        // the object ends at the first part boundary once it holds its size, in parts of at least
        // the part size
        assertTrue(inputBytes >= 100_000, "$inputBytes")
        // More than two parts shows that splitting happened before the final part.
        assertTrue(parts.size > 2)
        // Part indexes start at 1 and rise by one with no gaps.
        assertEquals((1..parts.size).toList(), parts.map { it.index })
        // Every part before the last one is non-final and at least 64 bytes long.
        assertTrue(parts.dropLast(1).all { !it.isFinal && it.bytes.size >= 64 })
        // The concatenated parts must form one gzip stream that decompresses to every record in
        // the order it was sent.
        val lines =
            GZIPInputStream(parts.flatMap { it.bytes.toList() }.toByteArray().inputStream())
                .bufferedReader()
                .readLines()
        assertEquals((1..records).toList(), lines.map { Jsons.readTree(it)["id"].asInt() })
    }
}
