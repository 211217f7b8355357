/*
 * The one Jackson mapper of the program: Kotlin classes, snake_case property names as the protocol
 * and the configs write them, nulls left out, unknown properties ignored.
 */
package io.calrovo.cdk.util

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/** Shared [ObjectMapper] for protocol messages, configs and catalogs. */
val Jsons: ObjectMapper =
    jacksonObjectMapper()
        .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
        .setSerializationInclusion(JsonInclude.Include.NON_NULL)
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
