/*
 * Makes a DestinationStream of each configured stream of the catalog.
 */
package io.calrovo.cdk.load.command

import io.calrovo.cdk.load.data.json.JsonSchemaToCalrovoType
import io.calrovo.protocol.models.v0.ConfiguredCalrovoStream
import io.calrovo.protocol.models.v0.DestinationSyncMode

/** Turns a configured stream into a [DestinationStream] with its schema converted. */
class DestinationStreamFactory(
    private val jsonSchemaToCalrovoType: JsonSchemaToCalrovoType,
    private val namespaceMapper: NamespaceMapper,
) {
    /**
     * Builds the stream from the configured one: the sync mode picks the import type, the JSON
     * schema is kept as given and also converted to a CalrovoType, and the mapped descriptor is
     * computed by the DestinationStream constructor through namespaceMapper.
     */
    fun make(stream: ConfiguredCalrovoStream): DestinationStream =
        DestinationStream(
            unmappedNamespace = stream.stream.namespace,
            unmappedName = stream.stream.name,
            importType =
                when (stream.destinationSyncMode) {
                    // Each sync mode maps to one import type.
                    DestinationSyncMode.APPEND -> Append
                    DestinationSyncMode.OVERWRITE -> Overwrite
                    // The primary key is a list of field paths, for example [["id"]] with cursor
                    // ["updated_at"], merging records on id and keeping the latest updated_at.
                    DestinationSyncMode.APPEND_DEDUP ->
                        Dedupe(stream.primaryKey, stream.cursorField)
                },
            schema = jsonSchemaToCalrovoType.convert(stream.stream.jsonSchema),
            jsonSchema = stream.stream.jsonSchema,
            generationId = stream.generationId,
            minimumGenerationId = stream.minimumGenerationId,
            syncId = stream.syncId,
            namespaceMapper = namespaceMapper,
            includeFiles = stream.includeFiles,
        )
}
