/*
 * Maps the base Overlay type to and from a JSON object containing only a "type" string. Any other
 * member, including a "data" payload, is skipped while reading, so the result is a plain Overlay
 * carrying just the type.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for marshalling/unmarshalling [Overlay] instances.
 *
 * @see Overlay // for documentation
 */
class OverlayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Overlay>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(Overlay)"
    override fun fromJson(reader: JsonReader): Overlay {
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // Type is required here, unlike in the subclass adapters: an explicit null
                    // throws at this line and a missing key throws at construction below.
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Overlay(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Overlay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Only type is written, so a subclass instance passed to this adapter loses its data in
        // the output.
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
