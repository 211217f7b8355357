/*
 * What a destination already holds, as a catalog of streams, and the operation that prints it.
 */
package io.calrovo.cdk.load.discover

import io.calrovo.cdk.Operation
import io.calrovo.cdk.output.OutputConsumer
import io.calrovo.protocol.models.v0.CalrovoCatalog
import io.calrovo.protocol.models.v0.CalrovoMessage

/** Lists the streams that the destination holds, each with the JSON schema of its data. */
interface DestinationDiscoverer {
    fun discover(): CalrovoCatalog
}

/** The discover operation: one CATALOG message of what the [discoverer] finds. */
class DiscoverOperation(
    private val discoverer: DestinationDiscoverer,
    private val outputConsumer: OutputConsumer,
) : Operation {
    override fun execute() {
        outputConsumer.accept(
            CalrovoMessage(type = CalrovoMessage.Type.CATALOG, catalog = discoverer.discover())
        )
    }
}
