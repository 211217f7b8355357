/*
 * The streams of a sync, made from the configured catalog that the start puts into
 * calrovo.connector.catalog.json.
 */
package io.calrovo.cdk.load.command

import com.fasterxml.jackson.core.JsonProcessingException
import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.util.Jsons
import io.calrovo.protocol.models.v0.ConfiguredCalrovoCatalog
import io.micronaut.context.annotation.Factory
import io.micronaut.context.annotation.Requires
import io.micronaut.context.annotation.Value
import jakarta.inject.Singleton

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
}
