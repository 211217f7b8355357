/*
 * Starts local S3 and BigQuery servers once per JVM, on ports the OS picks, and runs the
 * destination in-process with stdin and stdout swapped. This lets tests read back the JSON
 * messages it prints.
 */
package io.calrovo.integrations.destination.bigquery

import com.fasterxml.jackson.databind.JsonNode
import com.google.cloud.NoCredentials
import com.google.cloud.bigquery.BigQuery
import com.google.cloud.bigquery.BigQueryOptions
import io.calrovo.cdk.util.Jsons
import io.calrovo.stubs.BigqueryStub
import io.calrovo.stubs.S3Stub
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket
import java.nio.file.Files

/** The stand-ins, started once for all the destination's tests, on free ports. */
object Stubs {
    /**
     * Binding port 0 makes the OS choose a free port, which is read and then released.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    val s3Port = freePort()
    val bigqueryPort = freePort()
    val s3 =
        S3Stub(s3Port, Files.createTempDirectory("stubs"), "stub-access-key", "stub-secret-key")
            .also { it.start() }
    /**
     * Initialised after s3 because the BigQuery server is built on s3's blob store; building the
     * endpoint string also starts that server.
     */
    val bigqueryEndpoint =
        "http://127.0.0.1:$bigqueryPort".also { BigqueryStub(bigqueryPort, s3.blobStore).start() }

    fun bigquery(project: String): BigQuery =
        BigQueryOptions.newBuilder()
            .setHost(bigqueryEndpoint)
            .setProjectId(project)
            .setCredentials(NoCredentials.getInstance())
            .build()
            .service
}

/**
 * Runs the destination with [args] and [stdin]; returns its exit code and the messages it printed.
 */
fun runDestination(vararg args: String, stdin: String = ""): Pair<Int, List<JsonNode>> {
    val out = ByteArrayOutputStream()
    val (stdout, input) = System.out to System.`in`
    // Output is captured with autoflush on; the original streams are restored in finally, even if
    // run throws.
    System.setOut(PrintStream(out, true, "US-ASCII"))
    System.setIn(stdin.byteInputStream())
    val exit =
        try {
            bigqueryDestinationRunner.run(arrayOf(*args))
        } finally {
            System.setOut(stdout)
            System.setIn(input)
        }
    // Blank lines are dropped, and every other line must parse as JSON.
    return exit to out.toString(Charsets.UTF_8).lines().filter { it.isNotBlank() }.map { Jsons.readTree(it) }
}
