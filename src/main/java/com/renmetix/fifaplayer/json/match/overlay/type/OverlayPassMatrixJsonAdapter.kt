/*
 * Converts an OverlayPassMatrix to and from a JSON object with a required "data" member and an
 * optional "type" member. fromJson takes the object's names in any order and hands each value to
 * the Moshi adapter for its type. It skips names it does not know, then builds the object and only
 * overwrites its type when the JSON supplied one. toJson writes both members, data first.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.PassMatrix
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverlayPassMatrixJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayPassMatrix>() {
    /**
     * The indexes 0 and 1 that selectName returns in fromJson come from this order, so reordering
     * the names means reordering the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "type")
    private val passMatrixAdapter: JsonAdapter<PassMatrix> =
            moshi.adapter(PassMatrix::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
        // closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("OverlayPassMatrix").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OverlayPassMatrix {
        reader.beginObject()
        var data_: PassMatrix? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = passMatrixAdapter.fromJson(reader) ?: throw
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
        return OverlayPassMatrix(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        ).apply {
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayPassMatrix?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        passMatrixAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
