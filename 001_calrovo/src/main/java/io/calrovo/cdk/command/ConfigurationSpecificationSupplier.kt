/*
 * Binds the config JSON that the start puts into calrovo.connector.config.json to a connector's
 * ConfigurationSpecification class. Each connector declares a bean that names its class.
 */
package io.calrovo.cdk.command

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.exc.InvalidNullException
import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.util.Jsons
import java.util.function.Supplier

/**
 * Parses [json] into a [T] on each [get]. A config that is not JSON, lacks a required key or holds
 * a value of the wrong type fails with a [ConfigErrorException] naming the key.
 */
open class ConfigurationSpecificationSupplier<T : ConfigurationSpecification>(
    private val specificationClass: Class<T>,
    private val json: String,
) : Supplier<T> {
    override fun get(): T =
        try {
            Jsons.readValue(json, specificationClass)
        } catch (e: JsonProcessingException) {
            val path =
                (e as? JsonMappingException)?.path?.joinToString(".") {
                    it.fieldName ?: "[${it.index}]"
                }
            val message =
                when {
                    e is InvalidNullException -> "Config key '$path' is required"
                    path.isNullOrEmpty() -> "Invalid configuration: ${e.originalMessage}"
                    else -> "Invalid configuration at '$path': ${e.originalMessage}"
                }
            throw ConfigErrorException(message, e)
        }
}
