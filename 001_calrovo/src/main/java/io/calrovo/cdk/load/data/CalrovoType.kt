/*
 * The destination's type model: what a stream's JSON schema says each value is.
 */
package io.calrovo.cdk.load.data

import com.fasterxml.jackson.databind.JsonNode

/** The type of a value in a stream. */
sealed interface CalrovoType

data object StringType : CalrovoType

data object BooleanType : CalrovoType

data object IntegerType : CalrovoType

data object NumberType : CalrovoType

data object DateType : CalrovoType

data object TimestampType : CalrovoType

data object TimeType : CalrovoType

/** An object with the named [properties], in schema order. */
data class ObjectType(val properties: LinkedHashMap<String, FieldType>) : CalrovoType

/** An object whose schema names no properties. */
data object ObjectTypeWithoutSchema : CalrovoType

data class ArrayType(val items: FieldType) : CalrovoType

/** An array whose schema gives no item type. */
data object ArrayTypeWithoutSchema : CalrovoType

/** A value of any one of [options]. */
data class UnionType(val options: Set<CalrovoType>) : CalrovoType

/** A schema that names no type this model knows. */
data class UnknownType(val schema: JsonNode) : CalrovoType

/** The type of a property or an array item, and whether it may be null. */
data class FieldType(val type: CalrovoType, val nullable: Boolean)
