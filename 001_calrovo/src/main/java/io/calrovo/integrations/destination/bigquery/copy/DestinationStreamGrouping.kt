/*
 * Groups destination streams by their unmapped namespace and name pair, for use with Kotlin
 * Grouping operations; a null namespace forms its own key.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.load.command.DestinationStream
import kotlin.collections.Grouping

internal class DestinationStreamGrouping(
    private val source: Iterable<DestinationStream>
) : Grouping<DestinationStream, Pair<String?, String>> {
    override fun sourceIterator(): Iterator<DestinationStream> = source.iterator()

    override fun keyOf(element: DestinationStream): Pair<String?, String> =
        element.unmappedNamespace to element.unmappedName
}
