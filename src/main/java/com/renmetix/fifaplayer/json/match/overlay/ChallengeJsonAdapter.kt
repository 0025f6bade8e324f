/*
 * Converts Challenge to and from a JSON object using Moshi adapters for the enum and float fields.
 * fromJson matches each key against a fixed option list and keeps the last value seen for each
 * key. It builds the Challenge only after the object closes. toJson writes all four keys in a
 * fixed order, and every field is required and non-null in both directions.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeOutcome
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class ChallengeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Challenge>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson (type 0, outcome 1, normalizedX 2, normalizedY 3).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "outcome",
        "normalizedX",
        "normalizedY"
    )

    private val challengeTypeAdapter: JsonAdapter<ChallengeType> =
        moshi.adapter<ChallengeType>(ChallengeType::class.java, emptySet(), "type")
    private val challengeOutcomeAdapter: JsonAdapter<ChallengeOutcome> =
        moshi.adapter<ChallengeOutcome>(ChallengeOutcome::class.java, emptySet(), "outcome")
    /**
     * This one float adapter is used for both normalizedX and normalizedY.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.java, emptySet(), "normalizedX")

    /**
     * Writes out the type of this adapter.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Challenge)"
    }

    override fun fromJson(reader: JsonReader): Challenge {
        reader.beginObject()
        // Locals start null so that a key never seen can be told apart from one that was read; a
        // repeated key simply overwrites the earlier value.
        var typeVar: ChallengeType? = null
        var outcomeVar: ChallengeOutcome? = null
        var normalizedXVar: Float? = null
        var normalizedYVar: Float? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys match as -1, and both the name and the value must be skipped to
                    // keep the reader aligned, e.g. {"extra":{"a":1}} drops the whole nested
                    // object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null under a present key throws at once, while an absent key is only
                    // caught after endObject.
                    typeVar = this.challengeTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    outcomeVar = this.challengeOutcomeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outcome", "outcome", reader)
                }
                2 -> {
                    normalizedXVar = this.floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("normalizedX", "normalizedX", reader)
                }
                3 -> {
                    normalizedYVar = this.floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("normalizedY", "normalizedY", reader)
                }
            }
        }

        reader.endObject()
        // Missing keys are checked only here, after the whole object is consumed, so an object
        // lacking normalizedY fails even when the other three keys were read.
        return Challenge(
            typeVar ?: throw Util.missingProperty("type", "type", reader),
            outcomeVar ?: throw Util.missingProperty("outcome", "outcome", reader),
            normalizedXVar ?: throw Util.missingProperty("normalizedX", "normalizedX", reader),
            normalizedYVar ?: throw Util.missingProperty("normalizedY", "normalizedY", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Challenge?) {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null; callers that need JSON null
            // must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.challengeTypeAdapter.toJson(writer, value_.type)
            writer.name("outcome")
            this.challengeOutcomeAdapter.toJson(writer, value_.outcome)
            writer.name("normalizedX")
            this.floatAdapter.toJson(writer, value_.normalizedX)
            writer.name("normalizedY")
            this.floatAdapter.toJson(writer, value_.normalizedY)
            writer.endObject()
        }
    }
}
