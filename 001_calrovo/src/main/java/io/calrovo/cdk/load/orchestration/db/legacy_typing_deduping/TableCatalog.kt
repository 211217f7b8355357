/*
 * The table each stream of the catalog is written to.
 */
package io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping

import io.calrovo.cdk.load.command.DestinationStream

data class TableName(val namespace: String, val name: String)

/** Maps each stream to its table; a destination builds it with its naming rules. */
class TableCatalog(private val names: Map<DestinationStream.Descriptor, TableName>) {
    operator fun get(stream: DestinationStream.Descriptor): TableName =
        names[stream] ?: throw IllegalArgumentException("Stream $stream has no table")
}
