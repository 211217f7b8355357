/*
 * Tests archiving to S3: after each batch is loaded into BigQuery, the destination copies it to an
 * archive bucket with user metadata, next to a schema.json descriptor. End-to-end runs cover the
 * Standard and GCS Staging loading methods, and one more run shows that a wrong archive secret
 * stops the write before any state goes out. Unit tests then drive EnabledBigqueryS3Copy directly,
 * where a count mismatch marks the copy as poisoned so checkHealthy throws. They also drive
 * StreamingS3ArchiveUpload, which charges appended bytes to a shared disk budget and hands them
 * back on close.
 */
package io.calrovo.integrations.destination.bigquery

import com.google.cloud.bigquery.TableId
import io.calrovo.cdk.load.command.Append
import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.command.NamespaceMapper
import io.calrovo.cdk.load.data.StringType
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.destination.bigquery.copy.EnabledBigqueryS3Copy
import io.calrovo.integrations.destination.bigquery.copy.StreamingArchiveDiskBudget
import io.calrovo.integrations.destination.bigquery.copy.StreamingS3ArchiveUpload
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.spec.S3ArchiveSpecification
import io.calrovo.integrations.destination.bigquery.spec.StandardLoadingMethodSpecification
import java.nio.file.Path
import kotlin.io.path.writeText
import kotlinx.coroutines.runBlocking
import org.jclouds.blobstore.options.ListContainerOptions
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BigqueryS3ArchiveTest {
    @TempDir lateinit var dir: Path

    private val bigquery = Stubs.bigquery("fusion")
    /**
     * One S3-compatible endpoint serves both the archive bucket and the GCS staging bucket.
     */
    private val s3Endpoint = "http://127.0.0.1:${Stubs.s3Port}"

    @BeforeAll
    fun buckets() {
        // Both buckets are created once for the class, as PER_CLASS allows a non-static
        // @BeforeAll.
        listOf("fusion-archive", "fusion-staging").forEach {
            Stubs.s3.blobStore.createContainerInLocation(null, it)
        }
    }

    private fun file(name: String, text: String) =
        dir.resolve(name).also { it.writeText(text) }.toString()

    /**
     * A config fragment spliced in as a top-level key with its path prefix runs; secret lets one
     * test use a wrong key.
     */
    private fun archive(secret: String = "stub-secret-key") =
        """"s3_archive":{"bucket":"fusion-archive","path_prefix":"runs","region":"us-east-1","endpoint":"$s3Endpoint",
           "access_key_id":"stub-access-key","secret_access_key":"$secret"}"""

    /**
     * loading must be a JSON object for loading_method; the archive fragment defaults to the right
     * credential.
     */
    private fun config(dataset: String, loading: String, archive: String = archive()) =
        file(
            "config.json",
            """{"project_id":"fusion","dataset_id":"$dataset","dataset_location":"US","bigquery_endpoint":"${Stubs.bigqueryEndpoint}",
            "loading_method":$loading,$archive}""",
        )

    private val staging =
        """{"method":"GCS Staging","gcs_bucket_name":"fusion-staging","gcs_bucket_path":"s","gcs_endpoint":"$s3Endpoint",
            "credential":{"hmac_key_access_id":"stub-access-key","hmac_key_secret":"stub-secret-key"}}"""

    private fun write(
        dataset: String,
        config: String,
    ): Pair<Int, List<com.fasterxml.jackson.databind.JsonNode>> {
        // The namespace is the dataset, so each run writes its own table and archive prefix;
        // generation 4 and sync 9 are expected back in the batch metadata.
        val catalog =
            """{"streams":[{"stream":{"name":"items","namespace":"$dataset","json_schema":{"type":"object","properties":{"id":{"type":"integer"}}}},
                "sync_mode":"incremental","destination_sync_mode":"append","generation_id":4,"sync_id":9}]}"""
        // Three records, one state and a COMPLETE status, one message per line.
        val input =
            (1..3).joinToString("\n") {
                """{"type":"RECORD","record":{"namespace":"$dataset","stream":"items","emitted_at":1,"data":{"id":$it}}}"""
            } +
                "\n" +
                """{"type":"STATE","state":{"type":"STREAM","stream":{"stream_descriptor":{"name":"items","namespace":"$dataset"},"stream_state":{"n":3}}}}""" +
                "\n" +
                """{"type":"TRACE","trace":{"type":"STREAM_STATUS","emitted_at":1,"stream_status":{"stream_descriptor":{"name":"items","namespace":"$dataset"},"status":"COMPLETE"}}}"""
        return runDestination(
            "--write",
            "--config",
            config,
            "--catalog",
            file("catalog.json", catalog),
            stdin = input,
        )
    }

    /** The archived objects under the dataset's run: their keys by file name. */
    private fun archived(dataset: String): Map<String, String> =
        Stubs.s3.blobStore
            .list(
                "fusion-archive",
                ListContainerOptions.Builder.prefix("runs/$dataset/items/runs/").recursive(),
            )
            .filter { it.type.name == "BLOB" }
            .associate {
                // Any object whose name ends in .gz is keyed "batch" and every other object by its
                // file name, for example schema.json.
                it.name.substringAfterLast('/').let { name ->
                    if (name.endsWith(".gz")) "batch" else name
                } to it.name
            }

    @Test
    fun `each loaded batch is archived with its metadata on both loading methods`() {
        // Each loading method gets its own dataset, so tables and archived objects of the two runs
        // don't mix.
        for ((dataset, loading) in listOf("std" to """{"method":"Standard"}""", "gcs" to staging)) {
            val (exit, messages) = write(dataset, config(dataset, loading))
            assertEquals(0, exit, messages.toString())
            // The row count BigQuery reports must equal the batch's loaded-record-count metadata.
            val rows = bigquery.listTableData(TableId.of(dataset, "items")).iterateAll().count()
            val objects = archived(dataset)
            // Exactly one descriptor and one batch object are archived per run.
            assertEquals(setOf("schema.json", "batch"), objects.keys)
            val batch =
                Stubs.s3.blobStore
                    .blobMetadata("fusion-archive", objects.getValue("batch"))
                    .userMetadata
            assertEquals(
                listOf(rows.toString(), "$dataset/items", "4", "9"),
                listOf(
                    batch["loaded-record-count"],
                    batch["stream"],
                    batch["generation-id"],
                    batch["sync-id"],
                ),
            )
            // The batch carries loaded-record-count and must not carry a record-count key.
            assertEquals(null, batch["record-count"])
            val descriptor =
                Stubs.s3.blobStore
                    .getBlob("fusion-archive", objects.getValue("schema.json"))
                    .payload
                    .openStream()
                    .use { Jsons.readTree(it) }
            assertEquals("integer", descriptor["schema"]["properties"]["id"]["type"].asText())
            // schema_id must be exactly 64 lowercase hex characters.
            assertTrue(descriptor["schema_id"].asText().matches(Regex("[0-9a-f]{64}")))
        }
    }

    @Test
    fun `a wrong archive secret fails the write before any state`() {
        // Only the archive secret is wrong; BigQuery access stays as in the other tests.
        val (exit, messages) =
            write(
                "denied",
                config("denied", """{"method":"Standard"}""", archive(secret = "wrong")),
            )
        assertEquals(1, exit)
        // The single TRACE line means no STATE message was printed.
        assertEquals(listOf("TRACE"), messages.map { it["type"].asText() })
    }

    /** An archive of the unit dataset into the stand-in's archive bucket. */
    private fun enabledCopy() =
        EnabledBigqueryS3Copy(
            BigqueryConfiguration(
                "fusion",
                "unit",
                "US",
                null,
                null,
                null,
                StandardLoadingMethodSpecification,
                S3ArchiveSpecification(
                    "fusion-archive",
                    "unit",
                    "us-east-1",
                    s3Endpoint,
                    "stub-access-key",
                    "stub-secret-key",
                ),
            )
        )

    @Test
    fun `a batch whose loaded count differs from its records poisons the archive`(): Unit =
        runBlocking {
            // Each call builds a copy for the unit dataset with the Standard loading method and
            // the archive bucket.
            val copy = enabledCopy()
            val stream =
                DestinationStream(
                    "unit", "items", Append, StringType, Jsons.createObjectNode(), 1, 0, 2,
                    NamespaceMapper(),
                )
            // prepareRun receives the catalog before any batch of its stream is opened.
            copy.prepareRun(DestinationCatalog(listOf(stream)))
            val batch = copy.standardInsertBatch(stream)
            // Appends three records, then seals the batch, which the copy counts as received.
            repeat(3) { batch.append("{\"id\":$it}\n".toByteArray()) }
            batch.seal()

            // assertThrows takes a plain lambda, so the suspending complete runs in a nested
            // runBlocking; reporting 2 loaded against 3 received throws, and the mismatch message
            // sits on the cause.
            val e = assertThrows<IllegalStateException> { runBlocking { batch.complete(2) } }
            assertEquals("BigQuery loaded 2 records but Fusion received 3", e.cause?.message)
            batch.close()
            // After the mismatch the copy stays poisoned, and checkHealthy refuses from then on.
            assertTrue(copy.poisoned.get())
            assertThrows<IllegalStateException> { copy.checkHealthy() }
        }

    @Test
    fun `a streaming batch holds disk within the shared budget and frees it on close`() {
        // A budget of 10 bytes that every streaming upload draws on.
        val budget = StreamingArchiveDiskBudget(maximum = 10)
        // Key k, with a metadata supplier returning no entries.
        val upload =
            StreamingS3ArchiveUpload(enabledCopy().getUploader(), "k", budget) { emptyMap() }
        // 6 bytes fit within 10; a second 6 would make 12, over the limit, so it throws.
        upload.append(ByteArray(6))
        val e = assertThrows<IllegalStateException> { upload.append(ByteArray(6)) }
        assertEquals("Fusion streaming archive exceeds shared disk budget (10)", e.message)
        // The refused append reserved nothing, so only the first 6 bytes stay retained.
        assertEquals(6, budget.retainedBytes())
        // close hands the retained bytes back, bringing the budget to 0.
        upload.close()
        assertEquals(0, budget.retainedBytes())
    }
}
