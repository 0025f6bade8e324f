/*
 * Reads and writes OverlayFinalThirdEntries as a JSON object whose data field is required and
 * whose type field is optional. fromJson loops over names in any order and skips unknown ones. It
 * then constructs the object and replaces the preset type only when the JSON held one. toJson
 * always writes both fields.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.FinalThirdEntries
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverlayFinalThirdEntriesJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayFinalThirdEntries>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")
    private val finalThirdEntriesAdapter: JsonAdapter<FinalThirdEntries> = moshi.adapter<FinalThirdEntries>(FinalThirdEntries::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): OverlayFinalThirdEntries {
        var data: FinalThirdEntries? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order of names given to options: 0 for data, 1 for type.
            when (reader.selectName(options)) {
                0 -> {
                    data = finalThirdEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverlayFinalThirdEntries(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        ).apply {
            // With no type in the input, the constructor's FINAL_THIRD_ENTRIES value is kept.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayFinalThirdEntries?) {
        // Writing a null value requires wrapping this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        finalThirdEntriesAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 46 matches the output length: 21 prefix characters, 24 in the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OverlayFinalThirdEntries").append(')')
    }
}
