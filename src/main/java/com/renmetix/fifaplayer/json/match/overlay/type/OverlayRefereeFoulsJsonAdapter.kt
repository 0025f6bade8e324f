/*
 * Reads and writes OverlayRefereeFouls as a JSON object holding "data" and "type". fromJson
 * collects both members in whatever order they arrive and ignores other names. It requires "data"
 * to be present and non-null, and only overwrites the object's type when the JSON carries one.
 * toJson writes data, then type, through the same two member adapters.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.RefereeFouls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverlayRefereeFoulsJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayRefereeFouls>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")
    private val refereeFoulsAdapter: JsonAdapter<RefereeFouls> =
            moshi.adapter(RefereeFouls::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String {
        // 41 is the exact result length: 21 prefix characters, 19 for the class name and 1 for the
        // closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("OverlayRefereeFouls").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OverlayRefereeFouls {
        reader.beginObject()
        var data_: RefereeFouls? = null
        var type: String? = null
        while (reader.hasNext()) {
            // If a name repeats in the input, the later value wins because each branch simply
            // reassigns its variable.
            when (reader.selectName(options)) {
                0 -> data_ = refereeFoulsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverlayRefereeFouls(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        ).apply {
            // Keeps whatever type the object was built with when the input has no "type" key.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayRefereeFouls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        refereeFoulsAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
