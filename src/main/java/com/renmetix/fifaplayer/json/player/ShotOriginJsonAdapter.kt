/*
 * Converts between JSON objects and ShotOrigin values, accepting keys in any order and writing
 * them as value, label, origin. One String adapter serves label and origin, and an Int adapter
 * reads the value. Any null or absent field makes fromJson throw instead of building a ShotOrigin.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShotOriginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShotOrigin>() {
    /**
     * Positions match the selectName branches: 0 is value, 1 is label and 2 is origin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "origin")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    /**
     * Capacity 32 equals the length of GeneratedJsonAdapter(ShotOrigin): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ShotOrigin").append(')')
    }

    override fun fromJson(reader: JsonReader): ShotOrigin {
        var value__: Int? = null
        var label: String? = null
        var origin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unlisted key, and skipName and skipValue drop it so the loop
            // continues at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, while an absent key is caught later at
                // construction.
                0 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
                2 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                    "origin", reader)
            }
        }
        reader.endObject()
        return ShotOrigin(
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShotOrigin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }
}
