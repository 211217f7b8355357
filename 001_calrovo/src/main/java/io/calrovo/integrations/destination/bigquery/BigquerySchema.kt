/*
 * How the destination's tables are laid out in BigQuery: the meta columns beside the data, and the
 * JSON schema that a table's columns stand for.
 */
package io.calrovo.integrations.destination.bigquery

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.cloud.bigquery.Field
import com.google.cloud.bigquery.FieldList
import com.google.cloud.bigquery.LegacySQLTypeName

/** Columns that the destination adds to every table, beside the stream's data. */
val META_COLUMNS =
    listOf("_calrovo_raw_id", "_calrovo_extracted_at", "_calrovo_meta", "_calrovo_generation_id")

private val json = JsonNodeFactory.instance

/** The JSON schema of a table's data columns, the meta columns left out. */
fun jsonSchemaOf(fields: FieldList): ObjectNode =
    json.objectNode().put("type", "object").also { schema ->
        val properties = schema.putObject("properties")
        fields.filter { it.name !in META_COLUMNS }.forEach { properties.set<JsonNode>(it.name, jsonSchemaOf(it)) }
    }

/** The JSON schema of one column: its type, in an array when repeated, with "null" when nullable. */
fun jsonSchemaOf(field: Field): JsonNode {
    val value: ObjectNode =
        when (field.type) {
            LegacySQLTypeName.INTEGER -> json.objectNode().put("type", "integer")
            LegacySQLTypeName.FLOAT,
            LegacySQLTypeName.NUMERIC,
            LegacySQLTypeName.BIGNUMERIC -> json.objectNode().put("type", "number")
            LegacySQLTypeName.BOOLEAN -> json.objectNode().put("type", "boolean")
            LegacySQLTypeName.DATE -> json.objectNode().put("type", "string").put("format", "date")
            LegacySQLTypeName.TIMESTAMP,
            LegacySQLTypeName.DATETIME ->
                json.objectNode().put("type", "string").put("format", "date-time")
            LegacySQLTypeName.TIME -> json.objectNode().put("type", "string").put("format", "time")
            LegacySQLTypeName.RECORD -> jsonSchemaOf(field.subFields)
            LegacySQLTypeName.JSON -> return json.objectNode()
            else -> json.objectNode().put("type", "string")
        }
    return when (field.mode) {
        Field.Mode.REPEATED -> json.objectNode().put("type", "array").set("items", value)
        Field.Mode.REQUIRED -> value
        else -> value.set("type", json.arrayNode().add("null").add(value["type"]))
    }
}
