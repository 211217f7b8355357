/*
 * Drives the write operation end to end by building the BigQuery destination's application context
 * with stdin and stdout swapped, while a recording loader factory is registered in place of the
 * destination's own loaders. RecordingLoaderFactory groups record ids per stream into batches and
 * prints a STORED line for each batch it stores. The write helper parses every printed line as
 * JSON, so the STORED lines and the destination's STATE messages land in one ordered list. The
 * tests check three things: states go out only after the batches holding their records and keep
 * their input order, a loader failure stops later states, and unknown streams or non-JSON lines
 * fail the sync.
 */
package io.calrovo.cdk.load.write

import com.fasterxml.jackson.databind.JsonNode
import io.calrovo.cdk.Operation
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.util.Jsons
import io.calrovo.integrations.destination.bigquery.Stubs
import io.calrovo.integrations.destination.bigquery.bigqueryDestinationRunner
import io.micronaut.context.RuntimeBeanDefinition
import io.micronaut.core.type.Argument
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * Stores records in batches of [batchSize], printing a STORED line for each batch; "fail" fails.
 */
class RecordingLoaderFactory(private val batchSize: Int) :
    DirectLoaderFactory<RecordingLoaderFactory.Loader> {
    /**
     * Holds stored ids keyed by stream name; finish updates it only inside synchronized(stored),
     * so finish calls from loaders of different streams cannot interleave their map updates.
     */
    val stored = mutableMapOf<String, MutableList<Int>>()

    /**
     * Each create call yields a fresh Loader with an empty batch; the batch holds ids accepted but
     * not yet stored for this one stream.
     */
    inner class Loader(private val stream: DestinationStream.Descriptor) : DirectLoader {
        private val batch = mutableListOf<Int>()

        override fun accept(record: DestinationRecordRaw): DirectLoader.DirectLoadResult {
            // check throws IllegalStateException with this exact message, which the failing-loader
            // test expects as the sync's failure message.
            check(!record.rawData.data.has("fail")) { "the loader failed" }
            batch.add(record.rawData.data["id"].asInt())
            // With batchSize 2, the first record returns Incomplete and the second stores both ids
            // and returns Complete, so the caller sees the batch as stored only once finish has
            // run.
            return if (batch.size >= batchSize) DirectLoader.Complete.also { finish() }
            else DirectLoader.Incomplete
        }

        override fun finish() {
            // An empty batch prints nothing, so a finish call after a Complete has already flushed
            // writes no STORED line with an empty id list.
            if (batch.isEmpty()) return
            synchronized(stored) { stored.getOrPut(stream.name) { mutableListOf() }.addAll(batch) }
            // This goes to System.out, which write has redirected, so STORED lines interleave with
            // the destination's own output; a list such as [1, 2] prints as a valid JSON array.
            println("""{"type":"STORED","stream":"${stream.name}","ids":$batch}""")
            batch.clear()
        }
    }

    /**
     * The part number is ignored, so every part of a stream gets its own loader writing into the
     * same shared map.
     */
    override fun create(streamDescriptor: DestinationStream.Descriptor, part: Int) =
        Loader(streamDescriptor)
}

class WriteOperationTest {
    /**
     * JUnit gives each test method a fresh directory, so the config and catalog files never leak
     * between tests.
     */
    @TempDir lateinit var dir: Path

    /**
     * Two streams, a and b, both in namespace ns with an integer id, full refresh, appended; any
     * other stream name is unknown to the destination.
     */
    private val catalog =
        """{"streams":[${listOf("a", "b").joinToString(",") { """{"stream":{"name":"$it","namespace":"ns",
             "json_schema":{"type":"object","properties":{"id":{"type":"integer"}}}},
             "sync_mode":"full_refresh","destination_sync_mode":"append"}""" }}]}"""

    /**
     * extra is spliced into data right after the id, so ","fail":true yields {"id":2,"fail":true},
     * which makes the loader throw.
     */
    private fun record(stream: String, id: Int, extra: String = "") =
        """{"type":"RECORD","record":{"namespace":"ns","stream":"$stream","emitted_at":1,"data":{"id":$id$extra}}}"""

    /**
     * The raw string spans two lines, so the newline is removed to keep the message on one input
     * line; each state claims a source record count of 1.
     */
    private fun state(stream: String, value: Int) =
        """{"type":"STATE","state":{"type":"STREAM","stream":{"stream_descriptor":{"name":"$stream","namespace":"ns"},
           "stream_state":{"v":$value}},"source_stats":{"record_count":1}}}"""
            .replace("\n", "")

    /**
     * A COMPLETE stream status per stream, which the tests send last for both streams.
     */
    private fun complete(stream: String) =
        """{"type":"TRACE","trace":{"type":"STREAM_STATUS","emitted_at":1,"stream_status":{"stream_descriptor":{"name":"$stream","namespace":"ns"},"status":"COMPLETE"}}}"""

    /**
     * Runs the write operation over [lines] with [factory]; returns what it printed and what it
     * threw.
     */
    private fun write(
        factory: RecordingLoaderFactory,
        vararg lines: String,
    ): Pair<List<JsonNode>, Throwable?> {
        // The config points BigQuery at the endpoint Stubs provides, so building the context
        // reaches no real service.
        val config =
            dir.resolve("config.json").also {
                it.writeText(
                    """{"project_id":"direct","dataset_id":"d","dataset_location":"US","bigquery_endpoint":"${Stubs.bigqueryEndpoint}"}"""
                )
            }
        val catalogFile = dir.resolve("catalog.json").also { it.writeText(catalog) }
        val out = ByteArrayOutputStream()
        // Saves the real stdout and stdin so that the finally block can put them back.
        val (stdout, stdin) = System.out to System.`in`
        // Autoflush makes each println reach out at once, so the printed order is what the test
        // reads.
        System.setOut(PrintStream(out, true))
        // Joining with newlines turns each argument into one input line, in the order given.
        System.setIn(lines.joinToString("\n").byteInputStream())
        val failure =
            try {
                // a loading method of the test's own turns the destination's loaders off, leaving
                // the test's
                val properties =
                    bigqueryDestinationRunner.properties(
                        arrayOf(
                            "--write",
                            "--config",
                            config.toString(),
                            "--catalog",
                            catalogFile.toString(),
                        )
                    ) + ("calrovo.connector.config.loading-method.method" to "Direct")
                // use closes the context once execute has returned or thrown.
                bigqueryDestinationRunner.context(properties).use { context ->
                    context.registerBeanDefinition(
                        RuntimeBeanDefinition.builder(
                                Argument.of(
                                    DirectLoaderFactory::class.java,
                                    DirectLoader::class.java,
                                )
                            ) {
                                factory
                            }
                            .build()
                    )
                    // runCatching returns the exception thrown by execute, so a failing sync is
                    // asserted on and does not fail the test by itself.
                    runCatching { context.getBean(Operation::class.java).execute() }
                        .exceptionOrNull()
                }
            } finally {
                // Runs even when properties or context building throws, so later tests keep the
                // real streams.
                System.setOut(stdout)
                System.setIn(stdin)
            }
        // Blank lines are dropped; every other printed line must parse as JSON or readTree throws
        // and fails the test.
        return out.toString().lines().filter { it.isNotBlank() }.map { Jsons.readTree(it) } to
            failure
    }

    @Test
    fun `records reach the loader by stream and states go out in order once their records are stored`() {
        // Traced with a batch size of 2: a gets 1 and 2 and stores them before state b1, b gets 1
        // and 2 and stores them before state a2, and b's 3 is stored at the end, which gives
        // a=[1,2] and b=[1,2,3].
        val factory = RecordingLoaderFactory(batchSize = 2)
        val (output, failure) =
            write(
                factory,
                record("a", 1),
                record("b", 1),
                state("a", 1),
                record("a", 2),
                state("b", 1),
                record("b", 2),
                record("b", 3),
                state("a", 2),
                complete("a"),
                complete("b"),
            )

        assertEquals(null, failure)
        assertEquals(mapOf("a" to listOf(1, 2), "b" to listOf(1, 2, 3)), factory.stored)
        // A line with a top-level stream field is a STORED line; any other line is read as a
        // state, whose stream sits under state.
        val events =
            output.map { message ->
                message["stream"]?.let { "STORED:${it.asText()}" }
                    ?: message["state"]["stream"].let {
                        "STATE:${it["stream_descriptor"]["name"].asText()}${it["stream_state"]["v"]}"
                    }
            }
        // each state follows the batch that stored its records, and states keep their input order
        assertEquals(
            listOf("STATE:a1", "STATE:b1", "STATE:a2"),
            events.filter { it.startsWith("STATE") },
        )
        // indexOf finds the first STORED line of each stream, the batch that holds id 1.
        assertTrue(events.indexOf("STORED:a") < events.indexOf("STATE:a1"))
        assertTrue(events.indexOf("STORED:b") < events.indexOf("STATE:b1"))
        // Between consecutive states of a stream exactly one of its records arrives (a1, then b1,
        // then a2), so each echoed destination count is 1.0.
        val states = output.filter { it["type"].asText() == "STATE" }
        assertEquals(
            listOf(1.0, 1.0, 1.0),
            states.map { it["state"]["destination_stats"]["record_count"].asDouble() },
        )
    }

    @Test
    fun `a failing loader fails the sync and no later state goes out`() {
        // With batchSize 1, record a1 is stored at once and state a1 goes out; record a2 throws in
        // accept, so state a2 must never appear.
        val (output, failure) =
            write(
                RecordingLoaderFactory(batchSize = 1),
                record("a", 1),
                state("a", 1),
                record("a", 2, ""","fail":true"""),
                state("a", 2),
                complete("a"),
                complete("b"),
            )

        // The sync's failure carries the loader's own check message.
        assertEquals("the loader failed", failure?.message)
        assertEquals(
            listOf(1),
            output
                .filter { it["type"].asText() == "STATE" }
                .map { it["state"]["stream"]["stream_state"]["v"].asInt() },
        )
    }

    @Test
    fun `a record of an unknown stream or a line that is not a message fails the sync`() {
        // Stream c is not in the catalog; the message names it as namespace.name, here ns.c.
        val (_, unknown) = write(RecordingLoaderFactory(batchSize = 1), record("c", 1))
        assertEquals("Stream ns.c is not in the catalog", unknown?.message)
        // The first line is a valid record and the second is not JSON; the failure message starts
        // with a fixed prefix followed by the offending line.
        val (_, malformed) =
            write(RecordingLoaderFactory(batchSize = 1), record("a", 1), "not json")
        assertTrue(
            malformed!!.message!!.startsWith("Input line is not a protocol message: not json"),
            malformed.message,
        )
    }
}
