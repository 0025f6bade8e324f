/*
 * Converts a Donut to and from a JSON object, reading the keys label, values, subtitle and events
 * into the fields title, values, subtitle and events. fromJson walks the object once, matches each
 * key to its position in options, and hands each value to one of three element adapters built from
 * the shared Moshi instance. toJson writes the same four keys back in a fixed order. Only values
 * is required: if it is missing or explicit null, reading fails, while the other three fields stay
 * null when absent.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DonutJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Donut>() {
    /**
     * Positions here must match the when branches in fromJson: index 0 (label) fills title, 1
     * fills values, 2 fills subtitle and 3 fills events. Reordering this list without the branches
     * would put data into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "values", "subtitle",
        "events")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val listOfDonutValueAdapter: JsonAdapter<List<DonutValue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DonutValue::class.java),
        emptySet(), "values")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
        "events")

    override fun toString(): String = "GeneratedJsonAdapter(Donut)"

    override fun fromJson(reader: JsonReader): Donut? {
        var title: String? = null
        var values: List<DonutValue>? = null
        var subtitle: String? = null
        var events: List<Event>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                // values may not be JSON null, so {"values": null} throws here rather than
                // reaching the Donut constructor, where a missing key throws instead.
                1 -> values = listOfDonutValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("values", "values", reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> events = nullableListOfEventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Donut(
            title =  title,
            values = values ?: throw Util.missingProperty("values", "values", reader),
            subtitle =  subtitle,
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, value_: Donut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("values")
        listOfDonutValueAdapter.toJson(writer, value_.values)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("events")
        nullableListOfEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
