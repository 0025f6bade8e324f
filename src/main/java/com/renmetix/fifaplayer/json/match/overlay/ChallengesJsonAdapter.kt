/*
 * Converts Challenges to and from a JSON object, using Moshi adapters that are built once in the
 * constructor for the strings, the challenge list and the event list. fromJson reads keys in any
 * order, skips unknown ones and requires only label and challenges. The four nullable properties
 * become null whether their key is absent or holds JSON null. toJson writes the six properties in
 * declaration order.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class ChallengesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Challenges>() {
    /**
     * The positions 0 to 5 are the indices matched in fromJson's when, so reordering or inserting
     * names here without changing the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selectionEditionKey",
        "label",
        "explanationUrl",
        "challenges",
        "subtitle",
        "events"

    )

    /**
     * selectionEditionKey, explanationUrl and subtitle share this adapter; label gets its own
     * adapter and a null check when it is read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "selectionEditionKey")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "label")
    /**
     * The list type is built with Types.newParameterizedType because List<Challenge> has no class
     * literal of its own, and each element is read by the adapter Moshi has for Challenge.
     */
    private val listOfChallengeAdapter: JsonAdapter<List<Challenge>> =
        moshi.adapter<List<Challenge>>(
            Types.newParameterizedType(List::class.java, Challenge::class.java),
            emptySet(),
            "challenges"
        )

    private val nullableListOfEventAdapter : JsonAdapter<List<Event>?> =
        moshi.adapter<List<Event>?>(
            Types.newParameterizedType(List::class.java, Event::class.java),
            emptySet(),
            "events"
        )
    /**
     * Writes out the type of this adapter.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Challenges)"
    }

    override fun fromJson(reader: JsonReader): Challenges {
        reader.beginObject()
        var selectionEditionKeyVar: String? = null
        var labelVar: String? = null
        var explanationUrlVar: String? = null
        var challengesVar: List<Challenge>? = null
        var subtitleVar: String? = null
        var eventsVar: List<Event>? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so an explicit null and a missing key both
                    // leave this property null.
                    selectionEditionKeyVar = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    labelVar = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                }
                2 -> {
                    explanationUrlVar = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // An empty array is accepted and yields an empty list; only JSON null or a
                    // missing key causes a failure.
                    challengesVar = this.listOfChallengeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("challenges", "challenges", reader)
                }
                4 -> {
                    subtitleVar = this.nullableStringAdapter.fromJson(reader)
                }
                5 ->{
                    // events is optional in the same way as the nullable strings, so a payload
                    // without it still parses.
                    eventsVar=this.nullableListOfEventAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // For {"label":"A","challenges":[],"x":1} the result has label A, an empty list and the
        // other four properties null; if "label" were left out, missingProperty would throw here
        // instead.
        return Challenges(
            selectionEditionKeyVar,
            labelVar ?: throw Util.missingProperty("label", "label", reader),
            explanationUrlVar,
            challengesVar ?: throw Util.missingProperty("challenges", "challenges", reader),
            subtitleVar,
            eventsVar
        )
    }

    override fun toJson(writer: JsonWriter, value_: Challenges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("selectionEditionKey")
            this.nullableStringAdapter.toJson(writer, value_.selectionEditionKey)
            writer.name("label")
            this.stringAdapter.toJson(writer, value_.label)
            writer.name("explanationUrl")
            this.nullableStringAdapter.toJson(writer, value_.explanationUrl)
            writer.name("challenges")
            this.listOfChallengeAdapter.toJson(writer, value_.challenges)
            writer.name("subtitle")
            this.nullableStringAdapter.toJson(writer, value_.subtitle)
            writer.name("events")
            // Null values pass through the adapters' null handling, so whether a null key such as
            // events appears in the output depends on the writer's serializeNulls setting.
            this.nullableListOfEventAdapter.toJson(writer,value_.events)
            writer.endObject()
        }
    }
}
