/*
 * Converts TextItem to and from JSON objects with Moshi, matching the four keys by index and
 * skipping unknown ones. No constructor parameter has a default, so it builds the object directly
 * without a mask or reflection. The number is read through a Double adapter and the label through
 * a nullable String adapter. As a result, label may be null or missing, but value, key and
 * valueType must be present and non-null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextItemJsonAdapter(moshi: Moshi) : JsonAdapter<TextItem>() {
    /**
     * Index order here fixes the when branches below: 0 is value, 1 is label, 2 is key and 3 is
     * valueType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "value",
            "label",
            "key",
            "valueType"
        )
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Capacity 30 is the length of GeneratedJsonAdapter(TextItem): 21 + 8 + 1.
     */
    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(")
        .append("TextItem")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): TextItem {
        var value: Double? = null
        var label: String? = null
        var key: String? = null
        var valueType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for value throws unexpectedNull at once, while a missing value key
                    // is reported after endObject by missingProperty.
                    value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value",
                        reader)
                }
                1 -> {
                    // No null check: an explicit null and an absent key both leave label null.
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key",
                        reader)
                }
                3 -> {
                    valueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueType",
                        "valueType",
                        reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is consumed, and the first
        // missing one in parameter order is the one reported.
        return TextItem(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            label = label,
            key = key ?: throw Util.missingProperty("key", "key", reader),
            valueType = valueType ?: throw Util.missingProperty("valueType", "valueType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("valueType")
        stringAdapter.toJson(writer, value_.valueType)
        writer.endObject()
    }
}
