/*
 * Catalogs: the streams a source offers (CATALOG message) and the configured catalog that a sync
 * runs with, where each stream says how it is read and how the destination writes it.
 */
package io.calrovo.protocol.models.v0

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

data class CalrovoCatalog(val streams: List<CalrovoStream>)

data class CalrovoStream(
    val name: String,
    val namespace: String? = null,
    val jsonSchema: JsonNode,
    val supportedSyncModes: List<SyncMode> = emptyList(),
)

data class ConfiguredCalrovoCatalog(val streams: List<ConfiguredCalrovoStream>)

data class ConfiguredCalrovoStream(
    val stream: CalrovoStream,
    val syncMode: SyncMode,
    val destinationSyncMode: DestinationSyncMode,
    val cursorField: List<String> = emptyList(),
    val primaryKey: List<List<String>> = emptyList(),
    val generationId: Long = 0,
    val minimumGenerationId: Long = 0,
    val syncId: Long = 0,
    val includeFiles: Boolean = false,
)

enum class SyncMode {
    @JsonProperty("full_refresh") FULL_REFRESH,
    @JsonProperty("incremental") INCREMENTAL,
}

enum class DestinationSyncMode {
    @JsonProperty("append") APPEND,
    @JsonProperty("overwrite") OVERWRITE,
    @JsonProperty("append_dedup") APPEND_DEDUP,
}
