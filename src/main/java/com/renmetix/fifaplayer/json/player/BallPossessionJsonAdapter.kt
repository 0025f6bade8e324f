/*
 * Moves BallPossession to and from a JSON object whose one known member, "values", is a list of
 * BallPossessionValue objects. fromJson reads only that member and skips every other name, and
 * toJson writes it back. The element objects themselves are handled by whichever adapter Moshi
 * returns for BallPossessionValue.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BallPossessionJsonAdapter(moshi: Moshi) : JsonAdapter<BallPossession>() {
    private val options: JsonReader.Options = JsonReader.Options.of("values")
    /**
     * Built from a parameterized List type so Moshi resolves a list adapter that passes each
     * element to the BallPossessionValue adapter.
     */
    private val nullableListOfBallPossessionValueAdapter:
            JsonAdapter<List<BallPossessionValue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BallPossessionValue::class.java),
                    emptySet(), "values")

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("BallPossession").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BallPossession {
        reader.beginObject()
        var values: List<BallPossessionValue>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave values null; nothing here checks
                // that the member is present.
                0 -> values = nullableListOfBallPossessionValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BallPossession(
                values = values
        )
    }

    override fun toJson(writer: JsonWriter, value_: BallPossession?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        nullableListOfBallPossessionValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
