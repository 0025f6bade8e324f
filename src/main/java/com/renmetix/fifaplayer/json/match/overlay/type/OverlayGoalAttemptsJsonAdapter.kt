/*
 * Converts OverlayGoalAttempts to and from a JSON object. The object has a "data" member, handled
 * by the GoalAttempts adapter taken from the Moshi instance, and a "type" string. fromJson walks
 * the members once and keeps the last value seen for each known name. It builds the instance from
 * data, then overwrites type only when the JSON supplied one. toJson always writes both members,
 * data first.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.GoalAttempts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for marshalling/unmarshalling [OverlayGoalAttempts] instances.
 *
 * @see OverlayGoalAttempts // for documentation
 */
class OverlayGoalAttemptsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverlayGoalAttempts>() {
    /**
     * Index order matters: selectName returns 0 for "data" and 1 for "type", matching the branches
     * in fromJson, and returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "type",
    )
    private val goalAttemptsAdapter: JsonAdapter<GoalAttempts> =
        moshi.adapter(GoalAttempts::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(OverlayGoalAttempts)"
    override fun fromJson(reader: JsonReader): OverlayGoalAttempts {
        reader.beginObject()
        var data_: GoalAttempts? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = goalAttemptsAdapter.fromJson(reader)
                    // An explicit JSON null for data fails here, while an absent data key fails
                    // later with missingProperty.
                    data_ ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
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
        return OverlayGoalAttempts(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        ).apply {
            // Without a "type" key the value set by the constructor is kept; a present value
            // replaces it unchecked, so "type":"x" leaves type as "x".
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayGoalAttempts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        goalAttemptsAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
