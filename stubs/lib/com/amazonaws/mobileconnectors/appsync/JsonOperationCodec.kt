// Part of the stand-in for com.amazonaws:aws-android-sdk-appsync (not served here; see
// AWSAppSyncClient.kt): the JSON side of apollo 1.x operations. JsonInputFieldWriter writes an
// operation's variables (Operation.Variables.marshaller()) into a JSONObject; JsonResponseReader
// is the ResponseReader over a JSON response object that the generated ResponseFieldMappers read.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.InputFieldWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseReader
import com.apollographql.apollo.api.ScalarType
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both classes map apollo calls onto org.json. The writer stores each value under its field name,
 * with null stored as JSONObject.NULL. Nested objects and lists recurse through the companion
 * toJson functions. writeCustom turns maps, collections and enums into JSONObject, JSONArray or
 * the enum name. The reader looks fields up by responseName and treats a missing key and
 * JSONObject.NULL alike as null. It wraps nested objects in a new reader and array items in
 * ListItem, and it parses numbers or booleans that arrive as strings. readConditional passes the
 * field's value as a string, along with this same reader.
 */
internal class JsonInputFieldWriter(private val json: JSONObject) : InputFieldWriter {
    private fun put(name: String, value: Any?) {
        json.put(name, value ?: JSONObject.NULL)
    }

    override fun writeString(fieldName: String, value: String?) = put(fieldName, value)
    override fun writeInt(fieldName: String, value: Int?) = put(fieldName, value)
    override fun writeLong(fieldName: String, value: Long?) = put(fieldName, value)
    override fun writeDouble(fieldName: String, value: Double?) = put(fieldName, value)
    override fun writeBoolean(fieldName: String, value: Boolean?) = put(fieldName, value)
    override fun writeCustom(fieldName: String, scalarType: ScalarType?, value: Any?) = put(fieldName, toJsonValue(value))
    override fun writeObject(fieldName: String, marshaller: InputFieldMarshaller?) = put(fieldName, marshaller?.let(::toJson))
    override fun writeList(fieldName: String, listWriter: InputFieldWriter.ListWriter?) = put(fieldName, listWriter?.let(::toJson))

    companion object {
        fun toJson(marshaller: InputFieldMarshaller): JSONObject =
            JSONObject().also { marshaller.marshal(JsonInputFieldWriter(it)) }

        fun toJson(listWriter: InputFieldWriter.ListWriter): JSONArray =
            JSONArray().also { listWriter.write(JsonListItemWriter(it)) }

        fun toJsonValue(value: Any?): Any? = when (value) {
            is Map<*, *> -> JSONObject(value)
            is Collection<*> -> JSONArray(value)
            is Enum<*> -> value.name
            else -> value
        }
    }

    private class JsonListItemWriter(private val array: JSONArray) : InputFieldWriter.ListItemWriter {
        private fun add(value: Any?) {
            array.put(value ?: JSONObject.NULL)
        }

        override fun writeString(value: String?) = add(value)
        override fun writeInt(value: Int?) = add(value)
        override fun writeLong(value: Long?) = add(value)
        override fun writeDouble(value: Double?) = add(value)
        override fun writeBoolean(value: Boolean?) = add(value)
        override fun writeCustom(scalarType: ScalarType?, value: Any?) = add(toJsonValue(value))
        override fun writeObject(marshaller: InputFieldMarshaller?) = add(marshaller?.let(::toJson))
    }
}

internal class JsonResponseReader(private val json: JSONObject) : ResponseReader {
    private fun value(field: ResponseField): Any? = json.opt(field.responseName()).takeUnless { it == JSONObject.NULL }

    override fun readString(field: ResponseField): String? = value(field)?.let(::asString)
    override fun readInt(field: ResponseField): Int? = value(field)?.let { asNumber(it).toInt() }
    override fun readLong(field: ResponseField): Long? = value(field)?.let { asNumber(it).toLong() }
    override fun readDouble(field: ResponseField): Double? = value(field)?.let { asNumber(it).toDouble() }
    override fun readBoolean(field: ResponseField): Boolean? = value(field)?.let(::asBoolean)

    override fun <T> readObject(field: ResponseField, objectReader: ResponseReader.ObjectReader<T>): T? =
        value(field)?.let { objectReader.read(JsonResponseReader(it as JSONObject)) }

    override fun <T> readList(field: ResponseField, listReader: ResponseReader.ListReader<T>): List<T?>? =
        value(field)?.let { readArray(it as JSONArray, listReader) }

    @Suppress("UNCHECKED_CAST")
    override fun <T> readCustomType(field: ResponseField.CustomTypeField): T? =
        value(field)?.let { asScalar(it, field.scalarType()) as T }

    /** Inline fragments and fragments: the object's own fields, chosen by its __typename. */
    override fun <T> readConditional(field: ResponseField, conditionalTypeReader: ResponseReader.ConditionalTypeReader<T>): T? =
        value(field)?.let { conditionalTypeReader.read(asString(it), this) }

    private class ListItem(private val item: Any) : ResponseReader.ListItemReader {
        override fun readString(): String = asString(item)
        override fun readInt(): Int = asNumber(item).toInt()
        override fun readLong(): Long = asNumber(item).toLong()
        override fun readDouble(): Double = asNumber(item).toDouble()
        override fun readBoolean(): Boolean = asBoolean(item)

        @Suppress("UNCHECKED_CAST")
        override fun <T> readCustomType(scalarType: ScalarType): T = asScalar(item, scalarType) as T
        override fun <T> readObject(objectReader: ResponseReader.ObjectReader<T>): T = objectReader.read(JsonResponseReader(item as JSONObject))
        override fun <T> readList(listReader: ResponseReader.ListReader<T>): List<T?> = readArray(item as JSONArray, listReader)
    }

    companion object {
        private fun <T> readArray(array: JSONArray, listReader: ResponseReader.ListReader<T>): List<T?> =
            (0 until array.length()).map { i ->
                array.opt(i).takeUnless { it == null || it == JSONObject.NULL }?.let { listReader.read(ListItem(it)) }
            }

        /** A JSON object or array (e.g. an AWSJSON value sent unquoted) reads as its JSON text. */
        private fun asString(v: Any): String = v as? String ?: v.toString()

        private fun asNumber(v: Any): Number = v as? Number ?: BigDecimal(v.toString().trim())

        private fun asBoolean(v: Any): Boolean = v as? Boolean ?: v.toString().trim().toBooleanStrict()

        private fun asScalar(v: Any, type: ScalarType): Any = when (type.javaType()) {
            String::class.java -> asString(v)
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> asNumber(v).toInt()
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> asNumber(v).toLong()
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> asNumber(v).toDouble()
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> asBoolean(v)
            else -> v
        }
    }
}
