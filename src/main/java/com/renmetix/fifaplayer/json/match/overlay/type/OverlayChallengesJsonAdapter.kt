/*
 * Reads and writes OverlayChallenges as a JSON object with data and type fields. fromJson collects
 * both fields in any order and skips unknown names. It builds the object from data, then
 * overwrites the preset type only if the JSON supplied one. toJson writes data and then type.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.Challenges
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverlayChallengesJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayChallenges>() {
    /**
     * selectName returns 0 for data, 1 for type and -1 for any other name, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")
    private val challengesAdapter: JsonAdapter<Challenges> = moshi.adapter<Challenges>(Challenges::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): OverlayChallenges {
        var data: Challenges? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A data key present with a null value fails here. A repeated key just
                    // replaces the earlier value.
                    data = challengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverlayChallenges(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        ).apply {
            // Keeps the type string read from JSON even if it differs from
            // OverlayType.CHALLENGES.type.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayChallenges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        challengesAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OverlayChallenges").append(')')
    }
}
