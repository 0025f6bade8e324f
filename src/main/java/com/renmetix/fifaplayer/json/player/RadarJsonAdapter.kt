/*
 * Converts Radar objects to and from JSON with Moshi, using two adapters fetched from the supplied
 * Moshi in the constructor. fromJson reads keys in any order, skips unknown ones and builds a
 * Radar in which each absent or null key becomes null, so no missing field makes reading fail.
 * toJson writes all six keys in one fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RadarJsonAdapter(moshi: Moshi) : JsonAdapter<Radar>() {
    /**
     * This order must match the numbered branches in fromJson, since selectName returns the
     * matched index, or -1 for an unknown name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "values",
            "label",
            "subtitle",
            "playerLabel",
            "positionLabel",
            "competitionLabel"
        )

    /**
     * Fetched once and reused. Each list element is read and written by whatever adapter this
     * Moshi supplies for RadarValue.
     */
    private val nullableListOfRadarValueAdapter: JsonAdapter<List<RadarValue>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RadarValue::class.java),
        emptySet(), "values")

    /**
     * Shared by all five label properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "label")

    /**
     * The capacity 27 is the exact length of the result: 21 characters for GeneratedJsonAdapter(
     * plus 5 for Radar plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Radar").append(')')
    }

    /**
     * A repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Radar {
        var values: List<RadarValue>? = null
        var label: String? = null
        var subtitle: String? = null
        var playerLabel: String? = null
        var positionLabel: String? = null
        var competitionLabel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> values = nullableListOfRadarValueAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> playerLabel = nullableStringAdapter.fromJson(reader)
                4 -> positionLabel = nullableStringAdapter.fromJson(reader)
                5 -> competitionLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so the object is built directly, with no default mask and no
        // missing-property checks.
        return Radar(
            values = values,
            label = label,
            subtitle = subtitle,
            playerLabel = playerLabel,
            positionLabel = positionLabel,
            competitionLabel = competitionLabel
        )
    }

    /**
     * Throws on a null Radar. Null fields are simply passed to their nullable adapters like any
     * other value.
     */
    override fun toJson(writer: JsonWriter, value_: Radar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("values")
        nullableListOfRadarValueAdapter.toJson(writer, value_.values)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("playerLabel")
        nullableStringAdapter.toJson(writer, value_.playerLabel)

        writer.name("positionLabel")
        nullableStringAdapter.toJson(writer, value_.positionLabel)

        writer.name("competitionLabel")
        nullableStringAdapter.toJson(writer, value_.competitionLabel)

        writer.endObject()
    }
}
