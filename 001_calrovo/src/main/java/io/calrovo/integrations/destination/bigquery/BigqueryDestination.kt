/*
 * The BigQuery destination's start: java -jar destination-bigquery.jar
 * --check|--discover|--write --config FILE [--catalog FILE].
 */
package io.calrovo.integrations.destination.bigquery

import io.calrovo.cdk.ConnectorRunner
import io.calrovo.cdk.load.check.DestinationCheckerSync
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import kotlin.system.exitProcess

/** The runner of the destination, in environment `destination`. */
val bigqueryDestinationRunner =
    ConnectorRunner(
        environment = "destination",
        defaultProperties =
            mapOf(
                "calrovo.destination.core.types.unions" to "DEFAULT",
                "calrovo.destination.core.data-channel.medium" to "STDIO",
                "calrovo.destination.core.data-channel.format" to "JSONL",
            ),
    ) { context ->
        @Suppress("UNCHECKED_CAST")
        val checker =
            context.getBean(DestinationCheckerSync::class.java)
                as DestinationCheckerSync<BigqueryConfiguration>
        // The checker runs against this context's configuration bean. Its confirm step counts the
        // rows of the test table and requires exactly 1, and its drop step deletes that table.
        // Both steps use a client built from this configuration.
        checker.check(context.getBean(BigqueryConfiguration::class.java))
    }

/**
 * Whatever run returns for the chosen operation becomes the process exit status, so a caller of
 * the jar sees the runner's result directly.
 */
fun main(args: Array<String>) {
    exitProcess(bigqueryDestinationRunner.run(args))
}
