/*
 * Converts BallPossessionValue to and from a JSON object with four optional members. fromJson
 * reads them in any order through one string adapter and one nullable Int adapter that the three
 * percentages share. It skips unknown names and builds the value with null for anything absent, so
 * missing members never cause a throw. toJson writes all four in a fixed order, writing the label
 * property back under "phase".
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BallPossessionValueJsonAdapter(moshi: Moshi) : JsonAdapter<BallPossessionValue>() {
    /**
     * The when branches in fromJson rely on this order: 0 is phase, 1 away, 2 home and 3
     * inContest.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phase",
            "awayTeamPercentage", "homeTeamPercentage", "inContestPercentage")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null yields null. The property
     * name argument only labels Moshi's error messages, which is why the three percentage fields
     * can share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "awayTeamPercentage")

    override fun toString(): String {
        // Capacity 41 equals 21 prefix characters, 19 for the class name and 1 closing
        // parenthesis.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("BallPossessionValue").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BallPossessionValue {
        reader.beginObject()
        var label: String? = null
        var awayTeamPercentage: Int? = null
        var homeTeamPercentage: Int? = null
        var inContestPercentage: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> awayTeamPercentage = nullableIntAdapter.fromJson(reader)
                2 -> homeTeamPercentage = nullableIntAdapter.fromJson(reader)
                3 -> inContestPercentage = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BallPossessionValue(
                label = label,
                awayTeamPercentage = awayTeamPercentage,
                homeTeamPercentage = homeTeamPercentage,
                inContestPercentage = inContestPercentage
        )
    }

    override fun toJson(writer: JsonWriter, value_: BallPossessionValue?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phase")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("awayTeamPercentage")
        nullableIntAdapter.toJson(writer, value_.awayTeamPercentage)
        writer.name("homeTeamPercentage")
        nullableIntAdapter.toJson(writer, value_.homeTeamPercentage)
        writer.name("inContestPercentage")
        nullableIntAdapter.toJson(writer, value_.inContestPercentage)
        writer.endObject()
    }
}
