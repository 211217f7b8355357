/*
 * Exercises the Postgres source's configuration binding and its `--check` command against a live
 * local PostgreSQL. The helpers build a JSON config string and write it to the temporary
 * directory. It is then passed either to `postgresSourceRunner.run` through `check`, which
 * captures what the run prints, or to `postgresSourceRunner.context`, whose beans the tests fetch
 * and inspect. Every call goes through the same `config.json` path, so each call overwrites the
 * previous config. The CDC test creates its replication slot and publication under unique names
 * and drops both in a `finally` block, so later runs start without them.
 */
package io.calrovo.integrations.source.postgres

import com.fasterxml.jackson.databind.JsonNode
import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.source.postgres.cdc.StartupState
import io.calrovo.integrations.source.postgres.config.MicronautPropertiesFriendlyCursorConfigurationSpecification
import io.calrovo.integrations.source.postgres.config.MicronautPropertiesFriendlyEncryptionSpecification
import io.calrovo.integrations.source.postgres.config.PostgresSourceConfiguration
import io.calrovo.integrations.source.postgres.config.SslMode
import io.micronaut.context.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import java.time.Duration
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/**
 * Runs against the machine's PostgreSQL: role and database `calrovo`, wal_level logical (.ci/run).
 */
class PostgresSourceTest {
    @TempDir lateinit var dir: Path

    /**
     * Builds the source config as one JSON object. `ssl` is the body of the `ssl_mode` object, so
     * the default gives `"ssl_mode":{"mode":"disable"}`. `extra` is pasted in after it, inside the
     * outer braces, so it must begin with a comma.
     */
    private fun config(
        extra: String = "",
        password: String = "calrovo",
        database: String = "calrovo",
        ssl: String = """"mode":"disable"""",
    ) =
        """{"host":"127.0.0.1","port":5432,"database":"$database","username":"calrovo",
           "password":"$password","ssl_mode":{$ssl}$extra}"""

    /**
     * Adds a CDC cursor block naming the slot and publication, with no other cursor fields.
     */
    private fun cdc(slot: String, publication: String) =
        config(
            ""","cursor":{"cursor_method":"CDC","replication_slot":"$slot","publication":"$publication"}"""
        )

    /**
     * Rewrites the same `config.json` on every call, so the file always holds the config of the
     * latest call.
     */
    private fun args(config: String) =
        arrayOf(
            "--check",
            "--config",
            dir.resolve("config.json").also { it.writeText(config) }.toString(),
        )

    /**
     * The context is built from the same properties a run would use. A bad config does not fail
     * here: the test below gets its error only from `getBean`, inside `use`.
     */
    private fun context(config: String): ApplicationContext =
        postgresSourceRunner.context(postgresSourceRunner.properties(args(config)))

    /** Runs `--check` and returns the exit code and the CONNECTION_STATUS it printed. */
    private fun check(config: String): Pair<Int, JsonNode> {
        // The runner prints its result to standard output, so `System.out` is swapped for a buffer
        // and restored in `finally`, even if `run` throws. The output is then read as exactly one
        // JSON document.
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        val exit =
            try {
                postgresSourceRunner.run(args(config))
            } finally {
                System.setOut(stdout)
            }
        return exit to Jsons.readTree(out.toString().trim())["connection_status"]
    }

    @Test
    fun `the config's encryption and cursor blocks are bound, and bad values are refused`() {
        // Uses verify-full with a certificate and a CDC cursor whose timeout is given in hours.
        // The timeout must surface as a `Duration` on the configuration and as the raw number 2 on
        // the cursor bean.
        val good =
            config(
                ""","cursor":{"cursor_method":"CDC","replication_slot":"s","publication":"p",
                   "initial_load_timeout_hours":2}""",
                ssl = """"mode":"verify-full","ssl_certificate":"CERT"""",
            )
        context(good).use { context ->
            val configuration = context.getBean(PostgresSourceConfiguration::class.java)
            assertEquals(SslMode.VERIFY_FULL, configuration.sslMode)
            assertEquals("CERT", configuration.sslCertificate)
            // The config names no schemas, so `public` is the default.
            assertEquals(listOf("public"), configuration.schemas)
            assertEquals("s", configuration.cdc!!.replicationSlot)
            assertEquals(Duration.ofHours(2), configuration.cdc!!.initialLoadTimeout)
            val encryption =
                context.getBean(MicronautPropertiesFriendlyEncryptionSpecification::class.java)
            assertEquals(
                listOf("verify-full", "CERT"),
                listOf(encryption.mode, encryption.sslCertificate),
            )
            val cursor =
                context.getBean(
                    MicronautPropertiesFriendlyCursorConfigurationSpecification::class.java
                )
            assertEquals(
                listOf<Any?>("CDC", 2),
                listOf(cursor.cursorMethod, cursor.initialLoadTimeoutHours),
            )
        }
        // Maps each broken config to text its error message must contain. The cases are: an
        // unknown SSL mode, port 70000 (above 65535), verify-ca with no certificate, and CDC with
        // no `replication_slot`.
        val bad =
            mapOf(
                config().replace("disable", "sometimes") to "ssl_mode.mode",
                config().replace("5432", "70000") to "port 70000",
                config().replace("disable", "verify-ca") to "needs ssl_certificate",
                config(""","cursor":{"cursor_method":"CDC","publication":"p"}""") to
                    "replication_slot",
            )
        for ((config, reason) in bad) {
            context(config).use { context ->
                val e =
                    assertThrows<Exception> {
                        context.getBean(PostgresSourceConfiguration::class.java)
                    }
                // The bean error wraps the `ConfigErrorException`, so the cause chain is walked to
                // find it. `first()` fails the test if no such cause exists.
                val message =
                    generateSequence<Throwable>(e) { it.cause }
                        .filterIsInstance<ConfigErrorException>()
                        .first()
                        .message!!
                assertTrue(message.contains(reason), message)
            }
        }
    }

    @Test
    fun `the check succeeds with good credentials and names the cause otherwise`() {
        assertEquals(
            0 to "SUCCEEDED",
            check(config()).let { it.first to it.second["status"].asText() },
        )
        // Each failing config must give exit code 1, a FAILED status, and a message naming what
        // was wrong.
        for ((config, cause) in
            listOf(
                config(password = "wrong") to "password",
                // a placeholder's form in a value is the value's own text, not a placeholder
                config(password = "calrovo\${x:}") to "password",
                config(database = "nodb") to "nodb",
                // the URL decodes the database's name, so it goes in encoded
                config(database = "no+db") to "\"no+db\"",
            )) {
            val (exit, status) = check(config)
            assertEquals(1, exit)
            assertEquals("FAILED", status["status"].asText())
            assertTrue(status["message"].asText().contains(cause), status["message"].asText())
        }
    }

    @Test
    fun `under CDC the start-up state says what is missing until the slot and publication exist`() {
        // The nanosecond suffix keeps slot and publication names unique, so objects left by an
        // earlier run cannot collide.
        val suffix = System.nanoTime()
        val (slot, publication) = "slot_$suffix" to "pub_$suffix"
        // With neither object created yet, one failed check must name both the missing slot and
        // the missing publication.
        val (exit, status) = check(cdc(slot, publication))
        assertEquals(1, exit)
        assertTrue(
            status["message"].asText().contains("replication slot '$slot'"),
            status["message"].asText(),
        )
        assertTrue(
            status["message"].asText().contains("publication '$publication'"),
            status["message"].asText(),
        )
        // Uses the source's own connection factory, so the objects are created over the same kind
        // of connection the source uses.
        context(cdc(slot, publication)).use { context ->
            context.getBean(PostgresSourceJdbcConnectionFactory::class.java).get().use { connection
                ->
                connection.createStatement().use {
                    it.execute("CREATE TABLE IF NOT EXISTS cdc_probe (id int PRIMARY KEY)")
                    it.execute("CREATE PUBLICATION $publication FOR TABLE cdc_probe")
                    it.execute("SELECT pg_create_logical_replication_slot('$slot', 'pgoutput')")
                }
                // A replication slot left behind keeps the server retaining WAL, so both objects
                // are dropped even when an assertion fails.
                try {
                    assertEquals(
                        "SUCCEEDED",
                        check(cdc(slot, publication)).second["status"].asText(),
                    )
                    val state = context.getBean(StartupState::class.java)
                    // Joins the WAL level and the missing items into one list. The list equals
                    // `["logical"]` only when the level is logical and nothing is missing.
                    assertEquals(listOf("logical"), listOf(state.walLevel) + state.missing)
                    // A PostgreSQL LSN is written as two hex numbers separated by a slash, for
                    // example `0/16B3748`.
                    assertTrue(
                        state.currentLsn.matches(Regex("[0-9A-F]+/[0-9A-F]+")),
                        state.currentLsn,
                    )
                } finally {
                    connection.createStatement().use {
                        it.execute("SELECT pg_drop_replication_slot('$slot')")
                        it.execute("DROP PUBLICATION $publication")
                    }
                }
            }
        }
        // Without a cursor block, the `StartupState` bean is not created at all.
        context(config()).use { assertNull(it.findBean(StartupState::class.java).orElse(null)) }
    }
}
