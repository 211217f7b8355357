/*
 * Starts the stand-ins for the servers these machines cannot reach, on 127.0.0.1 only:
 * BigQuery's REST API (BigqueryStub) and the S3 API that serves S3 and GCS (S3Stub).
 *
 *   java -jar stubs/target/stubs.jar [--bigquery-port 9050] [--s3-port 9000]
 *       [--folder stubs-data] [--access-key stub-access-key] [--secret-key stub-secret-key]
 */
package io.calrovo.stubs

import java.nio.file.Path

/** The options of the command line and their defaults. */
val DEFAULTS =
    mapOf(
        "--bigquery-port" to "9050",
        "--s3-port" to "9000",
        "--folder" to "stubs-data",
        "--access-key" to "stub-access-key",
        "--secret-key" to "stub-secret-key",
    )

fun main(args: Array<String>) {
    val options = DEFAULTS + args.toList().chunked(2).associate { it[0] to it.getOrElse(1) { "" } }
    require(options.keys == DEFAULTS.keys) { "Options: ${DEFAULTS.keys.joinToString()}" }
    val s3 =
        S3Stub(
            options.getValue("--s3-port").toInt(),
            Path.of(options.getValue("--folder")),
            options.getValue("--access-key"),
            options.getValue("--secret-key"),
        )
    s3.start()
    val bigquery = BigqueryStub(options.getValue("--bigquery-port").toInt(), s3.blobStore)
    bigquery.start()
    println(
        "BigQuery stand-in on http://127.0.0.1:${options["--bigquery-port"]}, " +
            "S3 stand-in on http://127.0.0.1:${options["--s3-port"]} (folder ${options["--folder"]})"
    )
}
