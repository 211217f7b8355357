/*
 * One stream of the configured catalog as the destination sees it: its names before and after
 * namespace mapping, how it is written, its schema and its generation.
 */
package io.calrovo.cdk.load.command

import com.fasterxml.jackson.databind.JsonNode
import io.calrovo.cdk.load.data.CalrovoType

/**
 * A stream to write. [unmappedNamespace] and [unmappedName] are the names the source gave;
 * [mappedDescriptor] is where the destination writes it.
 */
class DestinationStream(
    val unmappedNamespace: String?,
    val unmappedName: String,
    val importType: ImportType,
    val schema: CalrovoType,
    /** The JSON schema that the configured catalog gave, of which [schema] is made. */
    val jsonSchema: JsonNode,
    val generationId: Long,
    val minimumGenerationId: Long,
    val syncId: Long,
    namespaceMapper: NamespaceMapper,
    /** The stream carries files beside its records. */
    val includeFiles: Boolean = false,
) {
    val mappedDescriptor: Descriptor = namespaceMapper.map(unmappedNamespace, unmappedName)

    data class Descriptor(val namespace: String?, val name: String)

    override fun toString(): String =
        "DestinationStream($mappedDescriptor, $importType, generation=$generationId)"
}

/** How a stream's records are written. */
sealed interface ImportType

/** Records are added to what the table holds. */
data object Append : ImportType

/** The sync's records replace what the table held. */
data object Overwrite : ImportType

/** Records are merged on [primaryKey], the latest by [cursor] winning. */
data class Dedupe(val primaryKey: List<List<String>>, val cursor: List<String>) : ImportType
