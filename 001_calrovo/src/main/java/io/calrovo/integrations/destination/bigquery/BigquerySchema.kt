/*
 * How the destination's tables are laid out in BigQuery: a column a property of the stream's
 * schema, the meta columns beside them, the rows of records, and the JSON schema that a table's
 * columns stand for.
 */
package io.calrovo.integrations.destination.bigquery

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.cloud.bigquery.Field
import com.google.cloud.bigquery.FieldList
import com.google.cloud.bigquery.LegacySQLTypeName
import com.google.cloud.bigquery.Schema
import com.google.cloud.bigquery.StandardSQLTypeName
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.data.BooleanType
import io.calrovo.cdk.load.data.CalrovoType
import io.calrovo.cdk.load.data.DateType
import io.calrovo.cdk.load.data.IntegerType
import io.calrovo.cdk.load.data.NumberType
import io.calrovo.cdk.load.data.ObjectType
import io.calrovo.cdk.load.data.StringType
import io.calrovo.cdk.load.data.TimeType
import io.calrovo.cdk.load.data.TimestampType
import io.calrovo.cdk.load.message.DestinationRecordRaw
import java.time.Instant
import java.util.UUID

/** Columns that the destination adds to every table, beside the stream's data. */
val META_COLUMNS =
    listOf("_calrovo_raw_id", "_calrovo_extracted_at", "_calrovo_meta", "_calrovo_generation_id")

private val json = JsonNodeFactory.instance

/** The JSON schema of a table's data columns, the meta columns left out. */
fun jsonSchemaOf(fields: FieldList): ObjectNode =
    json.objectNode().put("type", "object").also { schema ->
        val properties = schema.putObject("properties")
        fields
            .filter { it.name !in META_COLUMNS }
            .forEach { properties.set<JsonNode>(it.name, jsonSchemaOf(it)) }
    }

/**
 * The JSON schema of one column: its type, in an array when repeated, with "null" when nullable.
 */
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

/** A column name BigQuery allows: letters, digits and underscores, not starting with a digit. */
fun columnName(name: String): String =
    name.replace(Regex("[^A-Za-z0-9_]"), "_").let {
        if (it.firstOrNull()?.isDigit() != false) "_$it" else it
    }

/** The BigQuery type of a value of [type]; objects, arrays and unions are JSON. */
fun bigqueryTypeOf(type: CalrovoType): StandardSQLTypeName =
    when (type) {
        StringType -> StandardSQLTypeName.STRING
        BooleanType -> StandardSQLTypeName.BOOL
        IntegerType -> StandardSQLTypeName.INT64
        NumberType -> StandardSQLTypeName.NUMERIC
        DateType -> StandardSQLTypeName.DATE
        TimestampType -> StandardSQLTypeName.TIMESTAMP
        TimeType -> StandardSQLTypeName.TIME
        else -> StandardSQLTypeName.JSON
    }

/** The table of [stream]: a nullable column a property of its schema, then the meta columns. */
fun tableSchemaOf(stream: DestinationStream): Schema {
    val properties = (stream.schema as? ObjectType)?.properties ?: emptyMap()
    val data =
        properties.map { (name, field) -> Field.of(columnName(name), bigqueryTypeOf(field.type)) }
    val meta =
        listOf(
            Field.newBuilder(META_COLUMNS[0], StandardSQLTypeName.STRING)
                .setMode(Field.Mode.REQUIRED)
                .build(),
            Field.newBuilder(META_COLUMNS[1], StandardSQLTypeName.TIMESTAMP)
                .setMode(Field.Mode.REQUIRED)
                .build(),
            Field.newBuilder(META_COLUMNS[2], StandardSQLTypeName.JSON)
                .setMode(Field.Mode.REQUIRED)
                .build(),
            Field.of(META_COLUMNS[3], StandardSQLTypeName.INT64),
        )
    return Schema.of(data + meta)
}

/**
 * The row of [record] for a table of [schema]: its data by column, non-string values of string
 * columns as text.
 */
fun rowOf(record: DestinationRecordRaw, schema: Schema, rawId: UUID): ObjectNode {
    val row = json.objectNode()
    val columns = schema.fields.associateBy { it.name }
    record.rawData.data.properties().forEach { (name, value) ->
        val column = columns[columnName(name)] ?: return@forEach
        if (column.name in META_COLUMNS || value.isNull) return@forEach
        val textual = column.type == LegacySQLTypeName.STRING && !value.isTextual
        row.set<JsonNode>(column.name, if (textual) json.textNode(value.toString()) else value)
    }
    row.put(META_COLUMNS[0], rawId.toString())
    row.put(META_COLUMNS[1], Instant.ofEpochMilli(record.rawData.emittedAt).toString())
    row.putObject(META_COLUMNS[2]).put("sync_id", record.stream.syncId).putArray("changes")
    row.put(META_COLUMNS[3], record.stream.generationId)
    return row
}
