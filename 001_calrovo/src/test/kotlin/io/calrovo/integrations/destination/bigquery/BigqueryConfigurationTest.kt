/*
 * Checks how the destination turns its command-line files into beans. writeContext writes a config
 * and a catalog into the temp directory, builds the runner's properties for --write and returns a
 * context, from which the tests fetch BigqueryConfiguration and DestinationCatalog. Bad input
 * shows up as an exception from getBean, not from building the context, and may be wrapped, so
 * configErrorOf walks the cause chain to the ConfigErrorException. The last test runs the
 * destination with a config path that does not exist and reads the single TRACE error it prints.
 */
package io.calrovo.integrations.destination.bigquery

import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.Overwrite
import io.calrovo.cdk.load.data.FieldType
import io.calrovo.cdk.load.data.IntegerType
import io.calrovo.cdk.load.data.ObjectType
import io.calrovo.cdk.load.data.StringType
import io.calrovo.cdk.load.data.TimestampType
import io.calrovo.cdk.load.data.UnionType
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.calrovo.integrations.destination.bigquery.spec.GcsStagingSpecification
import io.micronaut.context.ApplicationContext
import java.nio.file.Path
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class BigqueryConfigurationTest {
    @TempDir lateinit var dir: Path

    /**
     * A GCS Staging loading method with an HMAC credential; the first test reads the secret back
     * through GcsStagingSpecification.
     */
    private val config =
        """{"project_id":"p1","dataset_id":"ds","dataset_location":"US",
           "loading_method":{"method":"GCS Staging","gcs_bucket_name":"b","gcs_bucket_path":"x",
             "credential":{"hmac_key_access_id":"id","hmac_key_secret":"secret"}}}"""

    /**
     * The schema covers each mapping the first test expects: required id as a non-nullable
     * integer, name as ["null","string"], at as a date-time timestamp and v as a oneOf union,
     * along with generation 3, minimum 3 and sync 7.
     */
    private fun catalog(syncMode: String) =
        """{"streams":[{"stream":{"name":"users","namespace":"ns","json_schema":{"type":"object",
             "required":["id"],"properties":{"id":{"type":"integer"},"name":{"type":["null","string"]},
             "at":{"type":"string","format":"date-time"},"v":{"oneOf":[{"type":"string"},{"type":"integer"}]}}}},
           "sync_mode":"full_refresh","destination_sync_mode":"$syncMode",
           "generation_id":3,"minimum_generation_id":3,"sync_id":7}]}"""

    /**
     * Reusing a name overwrites the earlier file in the same temp directory, so each writeContext
     * call sees only its own inputs.
     */
    private fun file(name: String, text: String): String =
        dir.resolve(name).also { it.writeText(text) }.toString()

    private fun writeContext(config: String, catalog: String): ApplicationContext =
        bigqueryDestinationRunner.context(
            bigqueryDestinationRunner.properties(
                arrayOf(
                    "--write",
                    "--config",
                    file("c.json", config),
                    "--catalog",
                    file("k.json", catalog),
                )
            )
        )

    /**
     * generateSequence stops at the first null cause; first() throws NoSuchElementException when
     * no ConfigErrorException appears anywhere in the chain.
     */
    private fun configErrorOf(t: Throwable): ConfigErrorException =
        generateSequence(t) { it.cause }.filterIsInstance<ConfigErrorException>().first()

    @Test
    fun `a good config and catalog give the configuration and the streams`() {
        writeContext(config, catalog("overwrite")).use { context ->
            val bigquery = context.getBean(BigqueryConfiguration::class.java)
            assertEquals("p1", bigquery.projectId)
            assertEquals("ds", bigquery.datasetId)
            assertEquals(
                "secret",
                (bigquery.loadingMethod as GcsStagingSpecification).credential.hmacKeySecret,
            )
            // single() also checks that the one catalog stream yields exactly one destination
            // stream.
            val stream = context.getBean(DestinationCatalog::class.java).streams.single()
            assertEquals("ns", stream.mappedDescriptor.namespace)
            assertEquals("users", stream.mappedDescriptor.name)
            // The catalog's "overwrite" destination sync mode becomes the Overwrite import type.
            assertEquals(Overwrite, stream.importType)
            assertEquals(
                listOf(3L, 3L, 7L),
                listOf(stream.generationId, stream.minimumGenerationId, stream.syncId),
            )
            // Nullability follows the required list and not the declared type: "at" declares only
            // string yet is nullable, while "id" is required and so non-nullable.
            assertEquals(
                ObjectType(
                    linkedMapOf(
                        "id" to FieldType(IntegerType, nullable = false),
                        "name" to FieldType(StringType, nullable = true),
                        "at" to FieldType(TimestampType, nullable = true),
                        "v" to FieldType(UnionType(setOf(StringType, IntegerType)), nullable = true),
                    )
                ),
                stream.schema,
            )
        }
    }

    @Test
    fun `a config without dataset_id and a catalog with an unknown sync mode are refused`() {
        // Removes the key together with its trailing comma, so the config stays valid JSON.
        val noDataset = config.replace(""""dataset_id":"ds",""", "")
        writeContext(noDataset, catalog("append")).use { context ->
            val e = assertThrows<Exception> { context.getBean(BigqueryConfiguration::class.java) }
            assertEquals("Config key 'dataset_id' is required", configErrorOf(e).message)
        }
        // upsert is not one of DestinationSyncMode's values, and the refusal message has to name
        // it.
        writeContext(config, catalog("upsert")).use { context ->
            val e = assertThrows<Exception> { context.getBean(DestinationCatalog::class.java) }
            assertTrue(configErrorOf(e).message!!.contains("upsert"), configErrorOf(e).message)
        }
    }

    @Test
    fun `a missing config file ends in a TRACE error and a non-zero exit`() {
        // runDestination gives back the exit code and the printed lines parsed as JSON.
        val (exit, messages) =
            runDestination("--discover", "--config", dir.resolve("none.json").toString())
        assertEquals(1, exit)
        // single() asserts that the failed run printed exactly one message.
        val error = messages.single()["trace"]["error"]
        assertEquals("config_error", error["failure_type"].asText())
        assertTrue(error["message"].asText().contains("none.json"))
    }
}
