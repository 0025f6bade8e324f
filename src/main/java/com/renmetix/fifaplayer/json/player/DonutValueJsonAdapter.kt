/*
 * Converts a DonutValue to and from a JSON object with the keys value, label, main and key.
 * fromJson scans the keys once, picks an adapter by the key's position in options and skips
 * unknown keys. It uses a primitive double adapter, a nullable string adapter shared by label and
 * key, or a nullable boolean adapter. toJson writes all four keys in that order. value is the only
 * required field: if it is absent or null, reading throws, so no segment is built without a
 * number.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DonutValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DonutValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "main", "key")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class
        .javaObjectType, emptySet(), "main")

    override fun toString(): String = "GeneratedJsonAdapter(DonutValue)"

    override fun fromJson(reader: JsonReader): DonutValue? {
        var value: Double? = null
        var label: String? = null
        var main: Boolean? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> main = nullableBooleanAdapter.fromJson(reader)
                3 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value": 2.5, "extra": 1} yields DonutValue(2.5, null, null, null): extra
        // is skipped and the three optional fields keep their null starting values. {"label": "x"}
        // throws missingProperty.
        return DonutValue(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
             label = label,
             main = main,
             key = key
        )
    }

    override fun toJson(writer: JsonWriter, value_: DonutValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("main")
        nullableBooleanAdapter.toJson(writer, value_.main)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
