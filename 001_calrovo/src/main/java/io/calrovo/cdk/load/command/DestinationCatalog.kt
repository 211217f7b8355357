/*
 * The streams of a sync: for a write, made from the configured catalog that the start puts into
 * calrovo.connector.catalog.json; for a check, one test stream in the destination's check
 * namespace.
 */
package io.calrovo.cdk.load.command

import com.fasterxml.jackson.core.JsonProcessingException
import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.load.data.json.JsonSchemaToCalrovoType
import io.calrovo.cdk.util.Jsons
import io.calrovo.protocol.models.v0.ConfiguredCalrovoCatalog
import io.micronaut.context.annotation.Factory
import io.micronaut.context.annotation.Requires
import io.micronaut.context.annotation.Value
import jakarta.inject.Named
import jakarta.inject.Singleton
import java.util.UUID

/** The streams that a sync writes. */
data class DestinationCatalog(val streams: List<DestinationStream>)

/** Makes the write's [DestinationCatalog] from the configured catalog's JSON. */
@Factory
class DestinationCatalogFactory {
    @Singleton
    @Requires(property = "calrovo.connector.operation", value = "write")
    fun getDestinationCatalog(
        @Value("\${calrovo.connector.catalog.json}") catalogJson: String,
        streamFactory: DestinationStreamFactory,
    ): DestinationCatalog {
        val catalog =
            try {
                Jsons.readValue(catalogJson, ConfiguredCalrovoCatalog::class.java)
            } catch (e: JsonProcessingException) {
                throw ConfigErrorException("Invalid catalog: ${e.originalMessage}", e)
            }
        return DestinationCatalog(catalog.streams.map(streamFactory::make))
    }

    /**
     * The check's catalog: one stream, named for this run, in the destination's check namespace.
     */
    @Singleton
    @Requires(property = "calrovo.connector.operation", value = "check")
    fun getCheckCatalog(
        @Named("checkNamespace") checkNamespace: String,
        jsonSchemaToCalrovoType: JsonSchemaToCalrovoType,
        namespaceMapper: NamespaceMapper,
    ): DestinationCatalog =
        DestinationCatalog(
            listOf(
                DestinationStream(
                    unmappedNamespace = checkNamespace,
                    unmappedName = "_calrovo_check_${UUID.randomUUID().toString().take(8)}",
                    importType = Append,
                    schema = jsonSchemaToCalrovoType.convert(Jsons.readTree(CHECK_SCHEMA)),
                    jsonSchema = Jsons.readTree(CHECK_SCHEMA),
                    generationId = 0,
                    minimumGenerationId = 0,
                    syncId = 0,
                    namespaceMapper = namespaceMapper,
                )
            )
        )

    companion object {
        const val CHECK_SCHEMA = """{"type":"object","properties":{"test":{"type":"integer"}}}"""
    }
}
