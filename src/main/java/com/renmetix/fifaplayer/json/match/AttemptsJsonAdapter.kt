/*
 * Converts Attempts to and from JSON with Moshi. fromJson reads each known key into a local and
 * skips unknown keys. It builds Attempts only after the whole object is read, throwing if a
 * required key is absent or null. toJson writes all seven keys in a fixed order, optional ones
 * included, through per-type adapters built once from the given Moshi instance.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.match.overlay.type.GoalAttemptOutcome
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttemptsJsonAdapter(moshi: Moshi) : JsonAdapter<Attempts>() {

    /**
     * The key order here fixes the index selectName returns, from 0 for originX to 6 for outcome,
     * so reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("originX", "originY", "goalFrameX", "goalFrameY", "direction", "origin", "outcome")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.java, emptySet(), "originX")

    /**
     * The boxed Float type gives an adapter that reads JSON null as Kotlin null, while
     * floatAdapter, built on the primitive type, rejects null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "goalFrameX")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "direction")

    private val nullableGoalAttemptOutcomeAdapter: JsonAdapter<GoalAttemptOutcome?> =
        moshi.adapter<GoalAttemptOutcome?>(GoalAttemptOutcome::class.java, emptySet(), "outcome")

    override fun toString(): String = "GeneratedJsonAdapter(Attempts)"

    override fun fromJson(reader: JsonReader): Attempts {
        // Locals start null so an unseen key can be told apart from one that was read; required
        // ones are checked once the loop ends.
        var originX: Float? = null
        var originY: Float? = null
        var goalFrameX: Float? = null
        var goalFrameY: Float? = null
        var direction: String? = null
        var origin: String? = null
        var outcome: GoalAttemptOutcome? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has its name and value dropped so the reader stays lined up
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key present with a null value fails here with unexpectedNull, which
                // differs from the missingProperty error raised later for an absent key.
                0 -> originX = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originX", "originX", reader)
                1 -> originY = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originY", "originY", reader)
                // Optional fields end up null whether the key is absent or its value is JSON null.
                2 -> goalFrameX = nullableFloatAdapter.fromJson(reader)
                3 -> goalFrameY = nullableFloatAdapter.fromJson(reader)
                4 -> direction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("direction", "direction", reader)
                5 -> origin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("origin", "origin", reader)
                6 -> outcome = nullableGoalAttemptOutcomeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key keeps the last value read, because each branch overwrites its local.
        return Attempts(
            originX = originX ?: throw Util.missingProperty("originX", "originX", reader),
            originY = originY ?: throw Util.missingProperty("originY", "originY", reader),
            goalFrameX = goalFrameX,
            goalFrameY = goalFrameY,
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            outcome = outcome
        )
    }

    override fun toJson(writer: JsonWriter, value_: Attempts?) {
        if (value_ == null) {
            // Only non-null values are accepted, so callers needing null handling must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originX")
        floatAdapter.toJson(writer, value_.originX)
        writer.name("originY")
        floatAdapter.toJson(writer, value_.originY)
        writer.name("goalFrameX")
        // A null optional field is written as a JSON null, and whether its key appears depends on
        // the writer's serializeNulls setting.
        nullableFloatAdapter.toJson(writer, value_.goalFrameX)
        writer.name("goalFrameY")
        nullableFloatAdapter.toJson(writer, value_.goalFrameY)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("outcome")
        nullableGoalAttemptOutcomeAdapter.toJson(writer, value_.outcome)
        writer.endObject()
    }
}
