/*
 * Converts a stream's JSON schema into the destination's type model. "type" is a name or a list of
 * names, "null" among them left out; an object's properties are nullable unless "required" names
 * them. Strings carry their temporal kind in "format"; oneOf, anyOf and lists of several types are
 * unions.
 */
package io.calrovo.cdk.load.data.json

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import io.calrovo.cdk.load.data.ArrayType
import io.calrovo.cdk.load.data.ArrayTypeWithoutSchema
import io.calrovo.cdk.load.data.BooleanType
import io.calrovo.cdk.load.data.CalrovoType
import io.calrovo.cdk.load.data.DateType
import io.calrovo.cdk.load.data.FieldType
import io.calrovo.cdk.load.data.IntegerType
import io.calrovo.cdk.load.data.NumberType
import io.calrovo.cdk.load.data.ObjectType
import io.calrovo.cdk.load.data.ObjectTypeWithoutSchema
import io.calrovo.cdk.load.data.StringType
import io.calrovo.cdk.load.data.TimeType
import io.calrovo.cdk.load.data.TimestampType
import io.calrovo.cdk.load.data.UnionType
import io.calrovo.cdk.load.data.UnknownType

/** Converts JSON schemas to [CalrovoType]s; [unionBehavior] says how unions are kept. */
class JsonSchemaToCalrovoType(private val unionBehavior: UnionBehavior) {
    /** How a union of types is typed. */
    enum class UnionBehavior {
        /** A union stays a [UnionType] of its options. */
        DEFAULT
    }

    fun convert(schema: JsonNode): CalrovoType {
        val union = schema["oneOf"] ?: schema["anyOf"]
        if (union != null && union.isArray) {
            return unionOf(union.map(::convert).toSet(), schema)
        }
        val typeNode = schema["type"] ?: return UnknownType(schema)
        val names =
            (if (typeNode.isArray) typeNode.map { it.asText() } else listOf(typeNode.asText()))
                .filter { it != "null" }
        return when (names.size) {
            0 -> UnknownType(schema)
            1 -> convertNamed(names.single(), schema)
            else -> unionOf(names.map { convertNamed(it, schema) }.toSet(), schema)
        }
    }

    private fun unionOf(options: Set<CalrovoType>, schema: JsonNode): CalrovoType =
        when {
            options.isEmpty() -> UnknownType(schema)
            options.size == 1 -> options.single()
            else ->
                when (unionBehavior) {
                    UnionBehavior.DEFAULT -> UnionType(options)
                }
        }

    private fun convertNamed(name: String, schema: JsonNode): CalrovoType =
        when (name) {
            "string" ->
                when (schema["format"]?.asText()) {
                    "date" -> DateType
                    "date-time" -> TimestampType
                    "time" -> TimeType
                    else -> StringType
                }
            "boolean" -> BooleanType
            "integer" -> IntegerType
            "number" -> NumberType
            "object" -> {
                val properties = schema["properties"] as? ObjectNode
                if (properties == null || properties.isEmpty) {
                    ObjectTypeWithoutSchema
                } else {
                    val required = schema["required"]?.map { it.asText() }?.toSet() ?: emptySet()
                    ObjectType(
                        properties.properties().asSequence().associateTo(LinkedHashMap()) {
                            it.key to FieldType(convert(it.value), nullable = it.key !in required)
                        }
                    )
                }
            }
            "array" -> {
                val items = schema["items"]
                if (items == null || !items.isObject) ArrayTypeWithoutSchema
                else ArrayType(FieldType(convert(items), nullable = true))
            }
            else -> UnknownType(schema)
        }
}
