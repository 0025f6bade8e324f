/*
 * Converts a PassMatrix to and from a JSON object with Moshi. The constructor takes one delegate
 * adapter per value type from the given Moshi instance. fromJson matches each key against a fixed
 * name list, hands the value to the matching delegate, and builds the PassMatrix only after the
 * whole object is read. toJson writes all seven keys in a fixed order through the same delegates.
 * personPositions, passmatrixValues and label must be present and non-null; the other four may be
 * null or absent.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PassMatrixJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassMatrix>() {
    /**
     * selectName returns a name's position in this list, and the when in fromJson matches on that
     * position, so inserting or reordering a name shifts every branch; for example, the key
     * "label" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personKey",
            "personPositions", "passmatrixValues", "label", "subtitle", "explanationUrl",
            "events")

    /**
     * personKey, subtitle and explanationUrl all share this adapter; the last argument only labels
     * the adapter in error messages and does not choose a JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "personKey")

    private val listOfPersonPositionsAdapter:
            JsonAdapter<List<PersonPositions>> = moshi.adapter(Types.newParameterizedType(List::class.java, 
            PersonPositions::class.java), emptySet(), "personPositions")

    private val listOfPassMatrixValuesAdapter:
            JsonAdapter<List<PassMatrixValues>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PassMatrixValues::class.java),
            emptySet(), "passMatrixValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java),
            emptySet(), "events")

    /**
     * A capacity of 32 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 10 for "PassMatrix" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PassMatrix").append(')') 
    }

    override fun fromJson(reader: JsonReader): PassMatrix {
        // Every local starts as null, so after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var personKey: String? = null
        var personPositions: List<PersonPositions>? = null
        var passMatrixValues: List<PassMatrixValues>? = null
        var label: String? = null
        var subtitle: String? = null
        var explanationUrl: String? = null
        var events: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> personKey = nullableStringAdapter.fromJson(reader)
                1 -> personPositions = listOfPersonPositionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("personPositions", "personPositions", reader)
                // An explicit JSON null for a required key fails at once through unexpectedNull,
                // which names both the Kotlin property passMatrixValues and the JSON key
                // passmatrixValues.
                2 -> passMatrixValues = listOfPassMatrixValuesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("passMatrixValues", "passmatrixValues", reader)
                3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                5 -> explanationUrl = nullableStringAdapter.fromJson(reader)
                6 -> events = nullableListOfEventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is caught only here, after endObject, through
        // missingProperty; nullable fields simply stay null.
        return PassMatrix(
            personKey = personKey,
            personPositions = personPositions ?: throw Util.missingProperty("personPositions",
                    "personPositions", reader),
            passMatrixValues = passMatrixValues ?: throw Util.missingProperty("passMatrixValues",
                    "passmatrixValues", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            subtitle = subtitle,
            explanationUrl = explanationUrl,
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassMatrix?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personKey")
        nullableStringAdapter.toJson(writer, value_.personKey)
        writer.name("personPositions")
        listOfPersonPositionsAdapter.toJson(writer, value_.personPositions)
        // This is the same lower-case key that fromJson reads, so output from this adapter reads
        // back through it.
        writer.name("passmatrixValues")
        listOfPassMatrixValuesAdapter.toJson(writer, value_.passMatrixValues)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("explanationUrl")
        nullableStringAdapter.toJson(writer, value_.explanationUrl)
        writer.name("events")
        nullableListOfEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
