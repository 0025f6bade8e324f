/*
 * Converts ContentNotification to and from JSON with Moshi, delegating each field to an adapter
 * obtained from the Moshi instance at construction. Reading matches names against a prebuilt
 * options list and skips unknown names. It fails when id, type or data is missing or null, while
 * aggregation and viewed may be absent or null. Writing always emits all five names, including
 * null optional values.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<ContentNotification>() {
    /**
     * The order here fixes the indices that selectName returns, and the when branches in fromJson
     * depend on it: id is 0 and viewed is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "data", "aggregation", "viewed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "aggregation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "viewed")
    override fun fromJson(reader: JsonReader): ContentNotification {
        // Nullable locals let the code tell a field that never appeared apart from one that was
        // read.
        var p0: Long? = null
        var p1: String? = null
        var p2: Map<String, Any>? = null
        var p3: Map<String, Any>? = null
        var p4: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate name overwrites the earlier value, so the last occurrence wins.
                0 -> p0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> p1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> p2 = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                3 -> p3 = nullableMapOfStringAnyAdapter.fromJson(reader)
                4 -> p4 = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so required fields may appear in any order. For
        // example, {"type":"x","data":{}} reaches this line with p0 null and throws
        // missingProperty for id.
        if (p0 == null) throw Util.missingProperty("id", "id", reader)
        if (p1 == null) throw Util.missingProperty("type", "type", reader)
        if (p2 == null) throw Util.missingProperty("data_", "data", reader)

        return ContentNotification(p0, p1, p2, p3, p4)
    }

    override fun toJson(writer: JsonWriter, value_: ContentNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        mapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.name("aggregation")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.aggregation)
        writer.name("viewed")
        nullableBooleanAdapter.toJson(writer, value_.viewed)
        writer.endObject()
    }

    /**
     * The 41 passed to buildString only sets the builder's initial capacity.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ContentNotification")
        append(')')
    }
}
